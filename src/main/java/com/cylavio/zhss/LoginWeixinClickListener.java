/*
 * Holds the LoginActivity and its binding; only the activity is used, and it receives each click
 * that the debouncing base lets through.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to activity.onClick. The binding is held but not used.
 */
class LoginWeixinClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;
    LoginWeixinClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The activity's single onClick gets the view and works out from it which control was
        // tapped.
        activity.onClick(v);
    }
}
