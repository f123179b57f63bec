// Stand-in for MPAndroidChart's HorizontalBarChart (com.github.mikephil.charting): a View drawing one
// horizontal bar per entry of its BarData, labelled through the x axis' value formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class HorizontalBarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every bar uses this one fixed paint color, where MPAndroidChart takes each bar's color
        // from its data set.
        barPaint.setColor(Color.rgb(0xF8, 0xB6, 0x17));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // Each entry gets its own row in list order, and its x value only feeds the label;
        // MPAndroidChart places bars along the axis by their x values.
        int rows = 0;
        for (BarDataSet set : data.getDataSets()) {
            rows += set.getValues().size();
        }
        if (rows == 0) {
            return;
        }
        float rowHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        float left = getPaddingLeft() + getWidth() * 0.3f;
        float maxBar = getWidth() - getPaddingRight() - left - textPaint.getTextSize() * 3;
        float max = data.getYMax() > 0 ? data.getYMax() : 1f;
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        float top = getPaddingTop();
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float baseline = top + rowHeight / 2 + textPaint.getTextSize() / 3;
                String label = formatter != null ? formatter.getFormattedValue(e.getX(), xAxis) : String.valueOf(e.getX());
                canvas.drawText(label == null ? "" : label, getPaddingLeft(), baseline, textPaint);
                float right = left + maxBar * Math.max(0f, e.getY()) / max;
                canvas.drawRect(left, top + rowHeight * 0.15f, right, top + rowHeight * 0.85f, barPaint);
                canvas.drawText(String.valueOf((int) e.getY()), right + 4, baseline, textPaint);
                top += rowHeight;
            }
        }
    }
}
