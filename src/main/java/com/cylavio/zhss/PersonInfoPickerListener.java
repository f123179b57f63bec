/*
 * Keeps the birthday picker's title showing the date on its wheels while the user scrolls. Each
 * callback builds year-month-day from the picker's current selection, but uses the new value for
 * the wheel that just moved.
 */
package com.cylavio.zhss;

import cn.qqtheme.framework.picker.DatePicker;

class PersonInfoPickerListener implements DatePicker.OnWheelListener {
    final PersonInfoActivity activity;

    PersonInfoPickerListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDayWheeled(int index, String value) {
        // For example, selected year 2000 and month 03 with the day wheel moved to "15" gives the
        // title "2000-03-15".
        activity.birthPicker.setTitleText(activity.birthPicker.getSelectedYear() + "-" + activity.birthPicker.getSelectedMonth() + "-" + value);
    }

    @Override
    public void onMonthWheeled(int index, String value) {
        activity.birthPicker.setTitleText(activity.birthPicker.getSelectedYear() + "-" + value + "-" + activity.birthPicker.getSelectedDay());
    }

    @Override
    public void onYearWheeled(int index, String value) {
        // The year comes from value, and month and day are read from the picker.
        activity.birthPicker.setTitleText(value + "-" + activity.birthPicker.getSelectedMonth() + "-" + activity.birthPicker.getSelectedDay());
    }
}
