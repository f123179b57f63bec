/*
 * Debounced click handler that forwards the clicked view to MainActivity.onClick.
 * DebouncingOnClickListener calls doClick only for the first of rapid repeated clicks, so quick
 * double taps reach the activity once.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityButtonClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MainActivityButtonClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity activity) {
        this.binding = mainActivity_ViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
