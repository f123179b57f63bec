/*
 * Binds and clears the single text view of DetailTextInfoFragment for ButterKnife.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailTextInfoFragment_ViewBinding implements Unbinder {
  private DetailTextInfoFragment target;

  @UiThread
  public DetailTextInfoFragment_ViewBinding(DetailTextInfoFragment target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DetailTextInfoFragment target = this.target;
    // A cleared binding has a null target, so calling unbind twice raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
  }
}
