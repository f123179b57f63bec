/*
 * Forwards each debounced click to CommitActivity.onClick(), which takes no argument, so the
 * clicked view is dropped. The binding passed in is stored but never read here.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitClickListener extends DebouncingOnClickListener {

  private final CommitActivity activity;

  private final CommitActivity_ViewBinding binding;

  CommitClickListener(CommitActivity_ViewBinding commitactivity_viewbinding,
      CommitActivity commitactivity) {
    this.binding = commitactivity_viewbinding;
    this.activity = commitactivity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick();
  }
}
