/*
 * Forwards a debounced click, together with the clicked view, to LoginActivity.onClick so the
 * activity can tell its views apart. The stored binding is not read.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  private final LoginActivity activity;

  private final LoginActivity_ViewBinding binding;

  LoginClickListener(LoginActivity_ViewBinding loginactivity_viewbinding, LoginActivity loginactivity) {
    this.binding = loginactivity_viewbinding;
    this.activity = loginactivity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
