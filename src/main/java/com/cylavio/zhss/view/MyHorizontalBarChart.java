/*
 * Both constructors pass straight to HorizontalBarChart, so layouts and code can use this type
 * while all drawing and data handling stay in the library class.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * The app's horizontal bar chart; everything comes from HorizontalBarChart.
 */
public class MyHorizontalBarChart extends HorizontalBarChart {

    public MyHorizontalBarChart(Context context) {
        super(context);
    }

    public MyHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
