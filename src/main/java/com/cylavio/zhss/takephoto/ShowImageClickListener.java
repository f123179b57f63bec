/*
 * Click handler for a ShowImageActivity view: DebouncingOnClickListener drops a repeat click that
 * arrives right after another, and doClick calls activity.onClick.
 */
package com.cylavio.zhss.takephoto;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//ShowImageActivity的点击监听器
class ShowImageClickListener extends DebouncingOnClickListener {
  final ShowImageActivity_ViewBinding binding;
  final ShowImageActivity activity;

  ShowImageClickListener(ShowImageActivity_ViewBinding binding, ShowImageActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
