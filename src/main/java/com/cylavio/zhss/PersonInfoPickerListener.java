package com.cylavio.zhss;

import b.a.a.b.j;

class PersonInfoPickerListener implements j.c_2 {
    final PersonInfoActivity activity;

    PersonInfoPickerListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int index, String value) {
        activity.birthPicker.c(activity.birthPicker.C() + "-" + activity.birthPicker.B() + "-" + value);
    }

    @Override
    public void b(int index, String value) {
        activity.birthPicker.c(activity.birthPicker.C() + "-" + value + "-" + activity.birthPicker.y());
    }

    @Override
    public void c(int index, String value) {
        activity.birthPicker.c(value + "-" + activity.birthPicker.B() + "-" + activity.birthPicker.y());
    }
}
