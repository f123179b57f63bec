/*
 * Debounced click handler that calls the activity's no-argument onClick. The clicked view is not
 * passed on.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerClickListener extends DebouncingOnClickListener {
    final PlayerActivity_ViewBinding binding;

    final PlayerActivity activity;

    PlayerClickListener(PlayerActivity_ViewBinding binding, PlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
