/*
 * Shows the option chosen in the sex picker in PersonInfoActivity's sex field. The option string
 * is used as is, and its index is ignored.
 */
package com.cylavio.zhss;

import cn.qqtheme.framework.picker.OptionPicker;

class PersonInfoSexPickerListener extends OptionPicker.OnOptionPickListener {
    final PersonInfoActivity activity;

    PersonInfoSexPickerListener(PersonInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onOptionPicked(int index, String sex) {
        activity.tvSex.setText(sex);
    }
}
