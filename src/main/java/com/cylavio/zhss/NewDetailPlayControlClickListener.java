/*
 * Keeps the binding and the activity passed in by NewDetailActivity_ViewBinding. Only the activity
 * is used, and the clicked view goes with the call so its onClick knows which view was tapped.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to NewDetailActivity.onClick. The debouncing base class ignores a repeat click
 * until the previous one has been handled.
 */
class NewDetailPlayControlClickListener extends DebouncingOnClickListener {
  final NewDetailActivity_ViewBinding bindingOwner;

  final NewDetailActivity activity;

  NewDetailPlayControlClickListener(NewDetailActivity_ViewBinding bindingOwner,
      NewDetailActivity activity) {
    this.bindingOwner = bindingOwner;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
