/*
 * Binds and releases the view fields of DetailNumberFragment. The constructor looks up each of the
 * nine views by id in the inflated layout and stores it on the fragment, and unbind clears them
 * again. The fields are package-visible in the fragment, so this class in the same package can
 * assign them. ButterKnife.bind in the fragment's initViews returns this object as its Unbinder.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.view.RadarView;

public class DetailNumberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which marks this binding as used up.
   */
  private DetailNumberFragment target;

  @UiThread
  public DetailNumberFragment_ViewBinding(DetailNumberFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // a different type. A layout mismatch therefore fails here instead of surfacing later as a
    // null.
    target.numberRadarView = Utils.findRequiredViewAsType(source, R.id.number_radar_view, "field 'numberRadarView'", RadarView.class);
    target.llRadarView = Utils.findRequiredViewAsType(source, R.id.ll_radar_view, "field 'llRadarView'", LinearLayout.class);
    target.tableTitle = Utils.findRequiredViewAsType(source, R.id.number_table, "field 'tableTitle'", TextView.class);
    target.tableRl = Utils.findRequiredViewAsType(source, R.id.number_table_rl, "field 'tableRl'", RecyclerView.class);
    target.relatedRl = Utils.findRequiredViewAsType(source, R.id.number_related_rl, "field 'relatedRl'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.llTableView = Utils.findRequiredViewAsType(source, R.id.ll_table_view, "field 'llTableView'", LinearLayout.class);
    target.llRelationView = Utils.findRequiredViewAsType(source, R.id.ll_relation_view, "field 'llRelationView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNumberFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds references to the destroyed views.
    target.numberRadarView = null;
    target.llRadarView = null;
    target.tableTitle = null;
    target.tableRl = null;
    target.relatedRl = null;
    target.titleTv = null;
    target.messageTv = null;
    target.llTableView = null;
    target.llRelationView = null;
  }
}
