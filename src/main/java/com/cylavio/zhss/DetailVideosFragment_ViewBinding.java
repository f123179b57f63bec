/*
 * Binds the list and refresh layout of DetailVideosFragment for ButterKnife and nulls them on
 * unbind.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailVideosFragment_ViewBinding implements Unbinder {
  private DetailVideosFragment target;

  @UiThread
  public DetailVideosFragment_ViewBinding(DetailVideosFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks body_rlv or srl_refresh, or if either view has the
    // wrong type.
    target.videoDetailRv = Utils.findRequiredViewAsType(source, R.id.body_rlv, "field 'videoDetailRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DetailVideosFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoDetailRv = null;
    target.smartRefreshLayout = null;
  }
}
