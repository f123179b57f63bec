package com.cylavio.zhss;

import b.a.a.b.j;

class PersonInfoDateListener implements j.d_2 {
    final PersonInfoActivity activity;

    PersonInfoDateListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String year, String month, String day) {
        activity.tvBirth.setText(year + "-" + month + "-" + day);
    }
}
