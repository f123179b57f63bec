/*
 * Click listener that forwards each click, once butterknife's debouncing lets it through, to
 * CollectionActivity.onClick, which takes no argument, so the clicked view is dropped.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionActivityClickListener extends DebouncingOnClickListener {
  final CollectionActivity_ViewBinding binding;

  final CollectionActivity activity;

  CollectionActivityClickListener(CollectionActivity_ViewBinding binding,
      CollectionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
