/*
 * Rebuilds a horizontal bar chart from a list of ChartEntity items when a view is clicked. The
 * list is sorted first, then every number of every entity becomes one bar at the next x position
 * starting at 0. The entity's head is added as that bar's label, so labels and bars line up by
 * index. Once the iterator runs out, the labels go into the x-axis formatter, the chart's first
 * data set is replaced, and the data, chart and view are refreshed in that order.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.cylavio.zhss.bean.ChartEntity;
import com.cylavio.zhss.util.ListAxisFormatter;
import com.cylavio.zhss.view.MyHorizontalBarChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class BarChartClickListener implements View.OnClickListener {
    final AnswerAdapter adapter;
    final List entities;
    final MyHorizontalBarChart chart;

    BarChartClickListener(AnswerAdapter answeradapter, List list, MyHorizontalBarChart myhorizontalbarchart)
    {
        adapter = answeradapter;
        entities = list;
        chart = myhorizontalbarchart;
    }

    @Override
    public void onClick(View view)
    {
        // Sorts the caller's list in place by ChartEntity's natural ordering, so the caller sees
        // the new order too and bar positions follow it.
        Collections.sort(entities);
        List list = new ArrayList();
        List list1 = new ArrayList();
        Object obj = entities.iterator();
        int i = 0;
        do
        {
            if (!((Iterator) (obj)).hasNext())
            {
                // Reached only when every entity has been consumed, so the formatter gets the
                // complete label list that matches the bars by index.
                obj = new ListAxisFormatter(list);
                chart.getXAxis().setValueFormatter((ListAxisFormatter) obj);
                ((BarDataSet)((BarData)chart.getData()).getDataSetByIndex(0)).setValues(list1);
                ((BarData)chart.getData()).notifyDataChanged();
                chart.notifyDataSetChanged();
                chart.invalidate();
                return;
            }
            ChartEntity chartentity = (ChartEntity)((Iterator) (obj)).next();
            Iterator iterator = chartentity.getNumber().iterator();
            while (iterator.hasNext()) 
            {
                // Example: entities A with numbers [3, 5] and B with [2] give labels [A, A, B] and
                // bars (0,3), (1,5), (2,2).
                double d = ((Integer)iterator.next()).intValue();
                list.add(chartentity.getHead());
                list1.add(new BarEntry(i, (float)d));
                i++;
            }
        } while (true);
    }
}
