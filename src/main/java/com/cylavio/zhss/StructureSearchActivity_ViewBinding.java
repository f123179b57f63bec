/*
 * Binds the ten views that StructureSearchActivity declares with @BindView. Either constructor
 * finds each id under a root view and casts it to the field's type, and unbind nulls those same
 * fields. The one-argument constructor uses the activity window's decor view as root, so the
 * layout must already be set when it runs.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StructureSearchActivity_ViewBinding implements Unbinder {
  private StructureSearchActivity target;

  @UiThread
  public StructureSearchActivity_ViewBinding(StructureSearchActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StructureSearchActivity_ViewBinding(StructureSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing or
    // the view has a different type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'filterTv'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.titleShare = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'titleShare'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.modeTV = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'modeTV'", Button.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
    target.tlSearch = Utils.findRequiredViewAsType(source, R.id.tl_search, "field 'tlSearch'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StructureSearchActivity target = this.target;
    // A second unbind fails here, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the activity no longer points at its old views.
    target.titleBack = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.filterTv = null;
    target.ivMenu = null;
    target.titleShare = null;
    target.container = null;
    target.modeTV = null;
    target.vpSearch = null;
    target.tlSearch = null;
  }
}
