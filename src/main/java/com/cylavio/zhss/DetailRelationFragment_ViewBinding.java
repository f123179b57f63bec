/*
 * Binds the list and refresh layout of DetailRelationFragment by id and clears both in unbind. The
 * header views that the fragment finds itself are not handled here.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailRelationFragment_ViewBinding implements Unbinder {
  private DetailRelationFragment target;

  @UiThread
  public DetailRelationFragment_ViewBinding(DetailRelationFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type.
    target.bodyRlv = Utils.findRequiredViewAsType(source, R.id.body_rlv, "field 'bodyRlv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailRelationFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyRlv = null;
    target.smartRefreshLayout = null;
  }
}
