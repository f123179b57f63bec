/*
 * Binds BigImageActivity's views: the constructor stores the required pager from the source view
 * and attaches a BigImageClickListener to the back arrow. unbind clears the pager field and the
 * listener, and may run only once.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the image pager and wires the back arrow to onClick.
 */
public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  private View backView;

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target) {
    // Searches from the window's decor view, which holds the whole window's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails at bind time, with the quoted field name in the error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The back view is kept so unbind can detach its listener.
    backView = view;
    view.setOnClickListener(new BigImageClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    // The listener refers to the activity, so it is removed along with the view reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
