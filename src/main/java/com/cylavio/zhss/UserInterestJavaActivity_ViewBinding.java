/*
 * Fills UserInterestJavaActivity's six @BindView fields from its layout by id and clears them in
 * unbind(). No click handlers are bound here; the activity sets the back button's listener itself
 * in initViews3(). unbind() throws if the fields were already cleared.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInterestJavaActivity_ViewBinding implements Unbinder {
  private UserInterestJavaActivity target;

  @UiThread
  public UserInterestJavaActivity_ViewBinding(UserInterestJavaActivity target) {
    // The decor view is the root of every lookup, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInterestJavaActivity_ViewBinding(UserInterestJavaActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, and the message
    // names the field.
    target.ivMineBack = Utils.findRequiredViewAsType(source, R.id.iv_mine_back, "field 'ivMineBack'", ImageView.class);
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.mine_msg_title, "field 'tvMineTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.interestRecyclerView = Utils.findRequiredViewAsType(source, R.id.interest_recycler_view, "field 'interestRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInterestJavaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as used before the fields are nulled.
    this.target = null;

    target.ivMineBack = null;
    target.tvMineTitle = null;
    target.rlTitle = null;
    target.titleBar = null;
    target.interestRecyclerView = null;
    target.refreshLayout = null;
  }
}
