/*
 * Binds body_rlv to the fragment's imageRl field and binds the refresh layout, then clears both in
 * unbind so the fragment no longer holds the destroyed views.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailShortTextFragment_ViewBinding implements Unbinder {
  private DetailShortTextFragment target;

  @UiThread
  public DetailShortTextFragment_ViewBinding(DetailShortTextFragment target, View source) {
    this.target = target;

    target.imageRl = Utils.findRequiredViewAsType(source, R.id.body_rlv, "field 'imageRl'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailShortTextFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRl = null;
    target.smartRefreshLayout = null;
  }
}
