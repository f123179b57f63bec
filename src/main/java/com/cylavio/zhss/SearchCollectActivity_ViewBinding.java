/*
 * Connects SearchCollectActivity to its layout. The constructor stores each required view in its
 * field. The back arrow and the search bar are looked up once each and serve as both a field and a
 * click target that leads to onViewClicked. unbind clears every field and detaches those two
 * listeners, and a second call throws.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCollectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here means the bindings were already released.
   */
  private SearchCollectActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View titleBackView;

  private View llSearchView;

  @UiThread
  public SearchCollectActivity_ViewBinding(SearchCollectActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCollectActivity_ViewBinding(final SearchCollectActivity target, View source) {
    this.target = target;

    target.schCollectRcy = Utils.findRequiredViewAsType(source, R.id.sch_collect_rcy, "field 'schCollectRcy'", RecyclerView.class);
    View view;
    // The view is looked up once, then cast for the field, so the same object serves as both field
    // and click target; a wrong type fails at bind time.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new SearchCollectBackClickListener(this, target));
    // tvSearch is bound as a field only and gets no listener here.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new SearchCollectSearchBarClickListener(this, target));
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'filterTv'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.titleShare = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'titleShare'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.backGroundView = Utils.findRequiredViewAsType(source, R.id.detail_bg, "field 'backGroundView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCollectActivity target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schCollectRcy = null;
    target.titleBack = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.filterTv = null;
    target.ivMenu = null;
    target.titleShare = null;
    target.refreshLayout = null;
    target.backGroundView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
