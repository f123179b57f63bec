/*
 * Debounced click handler for the timeline screen that calls the activity's no-argument onClick
 * and ignores which view was clicked.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimelineClickListener extends DebouncingOnClickListener {
    final TimelineActivity_ViewBinding binding;

    final TimelineActivity activity;

    TimelineClickListener(TimelineActivity_ViewBinding binding, TimelineActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
