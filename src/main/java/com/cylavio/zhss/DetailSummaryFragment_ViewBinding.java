/*
 * Attaches DetailSummaryFragment to its layout. The constructor looks up each required view,
 * stores it in the fragment's fields and gives the clickable ones their own listener objects.
 * unbind() reverses this and may run once only. Five views carry click listeners, and they are
 * kept here as well as on the fragment so that unbind can detach the listeners even after the
 * fragment's fields are nulled.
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

public class DetailSummaryFragment_ViewBinding implements Unbinder {
  private DetailSummaryFragment target;

  /**
   * This and the four fields below hold the clicked views only so that unbind() can remove their
   * listeners.
   */
  private View viewToCommit;

  private View viewWatchCommit;

  private View viewCollection;

  private View viewPraise;

  private View viewShare;

  @UiThread
  public DetailSummaryFragment_ViewBinding(final DetailSummaryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change surfaces here at bind time rather than as a later
    // NullPointerException.
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both, so an error message identifies either use.
    view = Utils.findRequiredView(source, R.id.tv_to_commit, "field 'tvToCommit' and method 'onClick'");
    target.tvToCommit = Utils.castView(view, R.id.tv_to_commit, "field 'tvToCommit'", TextView.class);
    viewToCommit = view;
    view.setOnClickListener(new DetailSummaryToCommitClickListener(this, target));
    target.tvCommitNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_num, "field 'tvCommitNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_watch_commit, "field 'rlWatchCommit' and method 'onClick'");
    target.rlWatchCommit = Utils.castView(view, R.id.rl_watch_commit, "field 'rlWatchCommit'", RelativeLayout.class);
    viewWatchCommit = view;
    view.setOnClickListener(new DetailSummaryWatchCommitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_detail_collection, "field 'ivDetailCollection' and method 'onClick'");
    target.ivDetailCollection = Utils.castView(view, R.id.iv_detail_collection, "field 'ivDetailCollection'", ImageView.class);
    viewCollection = view;
    view.setOnClickListener(new DetailSummaryCollectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_detail_praise, "field 'ivDetailPraise' and method 'onClick'");
    target.ivDetailPraise = Utils.castView(view, R.id.iv_detail_praise, "field 'ivDetailPraise'", ImageView.class);
    viewPraise = view;
    view.setOnClickListener(new DetailSummaryClickListener(this, target));
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.summary_layout, "field 'backLayout'", RelativeLayout.class);
    // The share icon only gets a listener; the fragment keeps no field for it, yet it is still
    // tracked in viewShare for unbind.
    view = Utils.findRequiredView(source, R.id.iv_detail_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DetailSummaryOtherClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    DetailSummaryFragment target = this.target;
    // A second unbind() throws instead of failing silently; a null target is how a binding marks
    // itself as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its hold on the view tree once the view is
    // destroyed.
    target.rlBody = null;
    target.srlRefresh = null;
    target.tvToCommit = null;
    target.tvCommitNum = null;
    target.rlWatchCommit = null;
    target.ivDetailCollection = null;
    target.ivDetailPraise = null;
    target.backLayout = null;

    // Listeners are detached before the view references are dropped, so none of the listener
    // objects, each holding this binding and the fragment, outlives the unbind.
    viewToCommit.setOnClickListener(null);
    viewToCommit = null;
    viewWatchCommit.setOnClickListener(null);
    viewWatchCommit = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
