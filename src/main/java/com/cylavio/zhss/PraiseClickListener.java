/*
 * Debounced click bridge that hands the tapped view to PraiseActivity.onClick(View), letting the
 * activity pick the action by view.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PraiseClickListener extends DebouncingOnClickListener {
  final PraiseActivity_ViewBinding binding;
  final PraiseActivity activity;

  PraiseClickListener(PraiseActivity_ViewBinding binding, PraiseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
