// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting): an axis and its label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    private IAxisValueFormatter formatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Returns null when no formatter was set, unlike MPAndroidChart, which then hands out its
     * default axis value formatter.
     */
    public IAxisValueFormatter getValueFormatter() {
        return formatter;
    }
}
