package com.cylavio.zhss;

class PersonInfoSexPickerListener extends b.a.a.b.A.a_2 {
    final PersonInfoActivity activity;

    PersonInfoSexPickerListener(PersonInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b(int index, String sex) {
        activity.tvSex.setText(sex);
    }
}
