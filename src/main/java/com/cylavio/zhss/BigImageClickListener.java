/*
 * Forwards a tap on its bound view to BigImageActivity.onClick(). The ButterKnife debouncing base
 * class swallows a tap that arrives while another debounced click is still being handled.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BigImageClickListener extends DebouncingOnClickListener {
  final BigImageActivity_ViewBinding binding;
  final BigImageActivity activity;

  BigImageClickListener(BigImageActivity_ViewBinding binding, BigImageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick();
  }
}
