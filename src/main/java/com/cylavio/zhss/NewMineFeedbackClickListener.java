/*
 * Holds the binding and the NewMineFragment; a click that passes the debouncing base goes to the
 * fragment's onClick.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards every debounced click to the fragment's onClick with the clicked view.
 */
class NewMineFeedbackClickListener extends DebouncingOnClickListener {
  private final NewMineFragment_ViewBinding binding;

  private final NewMineFragment fragment;

  NewMineFeedbackClickListener(NewMineFragment_ViewBinding binding, NewMineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    // onClick gets the clicked view, which is how it tells feedback from the fragment's other
    // listeners.
    fragment.onClick(p0);

  }
}
