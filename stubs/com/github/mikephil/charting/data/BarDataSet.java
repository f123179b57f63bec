// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting): a labelled list of bars.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private List<BarEntry> values;
    private final String label;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<BarEntry>() : values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        // Unlike MPAndroidChart, this does not recompute the data's minimum and maximum; call
        // BarData.notifyDataChanged after it.
        this.values = values;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }
}
