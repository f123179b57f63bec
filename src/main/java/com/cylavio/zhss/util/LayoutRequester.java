/*
 * A Runnable that asks the given CoordinatorLayout to lay itself out again when it runs.
 */
package com.cylavio.zhss.util;

import android.support.design.widget.CoordinatorLayout;

final class LayoutRequester implements Runnable {
  final CoordinatorLayout layout;

  LayoutRequester(CoordinatorLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    layout.requestLayout();
  }
}
