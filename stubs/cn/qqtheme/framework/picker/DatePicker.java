// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker): a dialog of year/month/day
// NumberPickers; wheel moves go to the OnWheelListener, OK to the OnYearMonthDayPickListener (zero-padded).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day;
    private CharSequence title;
    private AlertDialog dialog;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return pad(month);
    }

    public String getSelectedDay() {
        return pad(day);
    }

    /**
     * The picker is shown as a centred AlertDialog of framework NumberPickers, while
     * AndroidPicker's DatePicker draws its own wheel views in a popup at the bottom of the screen.
     */
    public void show() {
        final NumberPicker py = new NumberPicker(activity);
        final NumberPicker pm = new NumberPicker(activity);
        final NumberPicker pd = new NumberPicker(activity);
        year = Math.max(startYear, Math.min(endYear, year));
        py.setMinValue(startYear);
        py.setMaxValue(endYear);
        py.setValue(year);
        updateMonthDay(pm, pd);
        py.setOnValueChangedListener((p, o, n) -> {
            year = n;
            updateMonthDay(pm, pd);
            if (wheelListener != null) {
                wheelListener.onYearWheeled(n - startYear, getSelectedYear());
            }
        });
        pm.setOnValueChangedListener((p, o, n) -> {
            month = n;
            updateMonthDay(pm, pd);
            if (wheelListener != null) {
                wheelListener.onMonthWheeled(n - pm.getMinValue(), getSelectedMonth());
            }
        });
        pd.setOnValueChangedListener((p, o, n) -> {
            day = n;
            if (wheelListener != null) {
                wheelListener.onDayWheeled(n - pd.getMinValue(), getSelectedDay());
            }
        });
        LinearLayout row = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(py, lp);
        row.addView(pm, new LinearLayout.LayoutParams(lp));
        row.addView(pd, new LinearLayout.LayoutParams(lp));
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (pickListener != null) {
                        pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                    }
                })
                .show();
    }

    /** Clamps month and day to the range and the month's length after a wheel moved. */
    private void updateMonthDay(NumberPicker pm, NumberPicker pd) {
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        month = Math.max(minMonth, Math.min(maxMonth, month));
        pm.setMinValue(minMonth);
        pm.setMaxValue(maxMonth);
        pm.setValue(month);
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = year == endYear && month == endMonth ? endDay : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.max(minDay, Math.min(maxDay, day));
        pd.setMinValue(minDay);
        pd.setMaxValue(maxDay);
        pd.setValue(day);
    }

    private static String pad(int n) {
        return String.format(Locale.US, "%02d", n);
    }
}
