/*
 * Assigns HomeBaikeFragment's three view fields from views found by id under the given root, and
 * clears them on unbind. The constructor relies on ButterKnife's required lookup, which fails when
 * a view is missing or has the wrong type.
 */
package com.cylavio.zhss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.R;

public class HomeBaikeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which marks the binding as cleared.
   */
  private HomeBaikeFragment target;

  @UiThread
  public HomeBaikeFragment_ViewBinding(HomeBaikeFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.stickyText = Utils.findRequiredViewAsType(source, R.id.tv_head_title_1, "field 'stickyText'", TextView.class);
    target.llHeadType1 = Utils.findRequiredViewAsType(source, R.id.ll_head_type_1, "field 'llHeadType1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaikeFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.recycleView = null;
    target.stickyText = null;
    target.llHeadType1 = null;
  }
}
