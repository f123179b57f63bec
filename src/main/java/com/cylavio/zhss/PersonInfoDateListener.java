/*
 * Writes the date chosen in the birthday picker into PersonInfoActivity's birth field as
 * year-month-day, joining the three strings as the picker gives them.
 */
package com.cylavio.zhss;

import cn.qqtheme.framework.picker.DatePicker;

class PersonInfoDateListener implements DatePicker.OnYearMonthDayPickListener {
    final PersonInfoActivity activity;

    PersonInfoDateListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        activity.tvBirth.setText(year + "-" + month + "-" + day);
    }
}
