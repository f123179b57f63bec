/*
 * Debounced click handler created by the NewDetailActivity view binding. Each accepted click
 * forwards the clicked view to the activity's onClick(View).
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewDetailClickListener extends DebouncingOnClickListener {
    final NewDetailActivity_ViewBinding binding;
    final NewDetailActivity activity;

    NewDetailClickListener(NewDetailActivity_ViewBinding binding, NewDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
