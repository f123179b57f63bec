/*
 * Passes every touch on the view to SearchActivity.onTouch and returns its result, which tells
 * Android whether the event was consumed. The binding is only stored.
 */
package com.cylavio.zhss;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {

  private final SearchActivity activity;

  private final SearchActivity_ViewBinding binding;

  SearchTouchListener(SearchActivity_ViewBinding searchactivity_viewbinding,
      SearchActivity searchactivity) {
    this.binding = searchactivity_viewbinding;
    this.activity = searchactivity;
  }

  @Override
  public boolean onTouch(View p0, MotionEvent p1) {
    return activity.onTouch(p0, p1);
  }
}
