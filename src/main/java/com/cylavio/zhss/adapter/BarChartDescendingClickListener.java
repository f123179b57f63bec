/*
 * Rebuilds a horizontal bar chart in descending order when clicked. The entity list is sorted and
 * flattened into one bar per number, with a label list in the same order. Then the chart's first
 * data set and its x-axis formatter are replaced. The list is the one passed in at construction,
 * so anyone else holding it sees the new order too.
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
import java.util.List;

/**
 * On click, re-sorts the chart entities in descending order and rebuilds the bar entries and axis
 * labels from them.
 */
class BarChartDescendingClickListener implements View.OnClickListener {
            final AnswerAdapter adapter;
            /**
             * A raw list. onClick iterates it as List<ChartEntity>, so elements of any other type
             * fail with ClassCastException.
             */
            final List entities;
            final MyHorizontalBarChart chart;

            BarChartDescendingClickListener(final AnswerAdapter adapter, final List entities, final MyHorizontalBarChart chart) {
                this.adapter = adapter;
                this.entities = entities;
                this.chart = chart;
            }

            @Override
            public void onClick(View v) {
                // Sorts the caller's list in place, so it stays reordered. The elements must be
                // Comparable or this throws ClassCastException.
                Collections.sort(entities, Collections.reverseOrder());
                List<String> list = new ArrayList<>();
                // Each number becomes one bar. Labels and entries are filled together so label i
                // names bar i; an entity with three numbers repeats its head three times.
                int index = 0;
                List<BarEntry> barEntries = new ArrayList<>();
                // Example: numbers [4, 1] then [3] give bars at x 0, 1 and 2 with values 4, 1 and
                // 3. The x values count up across entities, not per entity.
                for (ChartEntity chartEntity : (List<ChartEntity>) entities) {
                    for (Integer integer : chartEntity.getNumber()) {
                        // Each Integer is unboxed, so a null number throws NullPointerException.
                        double value = integer.intValue();
                        list.add(chartEntity.getHead());
                        barEntries.add(new BarEntry(index++, (float) value));
                    }
                }
                // The labels reach the axis in the same order as the entries' x values, which
                // keeps bar and label aligned.
                ListAxisFormatter xAxisFormatter = new ListAxisFormatter(list);
                chart.getXAxis().setValueFormatter(xAxisFormatter);
                // Only the first data set of the chart data is replaced.
                BarDataSet barDataSet = (BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(0);
                // The data set object is kept and only its entries are swapped, so its styling
                // stays.
                barDataSet.setValues(barEntries);
                ((BarData) chart.getData()).notifyDataChanged();
                // The data object is told first and then the chart, so ranges and axes are
                // recomputed before invalidate redraws.
                chart.notifyDataSetChanged();
                chart.invalidate();
            }
        }
