/*
 * Turns chart axis values into text labels for MPAndroidChart by treating each x value as an index
 * into a list of strings.
 */
package com.cylavio.zhss.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels the bar at x index i with the list's entry i. Values outside the list get no label.
 */
public class ListAxisFormatter implements IAxisValueFormatter {

    /**
     * Stored by reference, so later changes to the caller's list show up in the labels.
     */
    private List<String> labels;

    public ListAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero. With labels ["a","b","c"], the value 2.7 gives index 2
        // ("c"), while 3.0 is past the end and gets "".
        int index = (int) value;
        if (index >= 0 && index < labels.size()) {
            return labels.get(index);
        }
        return "";
    }
}
