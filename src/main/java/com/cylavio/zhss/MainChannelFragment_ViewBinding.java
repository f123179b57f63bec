/*
 * Binds MainChannelFragment's refresh layout and channel list from its root view, throwing when
 * either id is missing or of another type. unbind nulls both fields and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainChannelFragment_ViewBinding implements Unbinder {
  private MainChannelFragment target;

  @UiThread
  public MainChannelFragment_ViewBinding(MainChannelFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl'", SwipeRefreshLayout.class);
    target.rlvChannel = Utils.findRequiredViewAsType(source, R.id.rlv_channel, "field 'rlvChannel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the views can still be nulled through it.
    MainChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rlvChannel = null;
  }
}
