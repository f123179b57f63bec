/*
 * Binds DetailActivity's view fields to views in its layout and routes clicks on the back, share
 * and play-control views to the activity's onClick, then undoes both in unbind. The one-argument
 * constructor takes the window's decor view as the search root and delegates to the two-argument
 * one. That constructor finds each view by id, checks its class and assigns it to the target. The
 * three clickable views are also held in private fields, so unbind can still detach their
 * listeners after the target's fields are cleared. unbind works once; a second call throws because
 * the target reference is dropped first.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavio.zhss.view.LineFlowLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already gone.
   */
  private DetailActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View viewTitleBack;
  private View viewTitleShare;
  private View viewPlayControl;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.bgDetail = Utils.findRequiredViewAsType(source, R.id.detail_bg, "field 'bgDetail'", ImageView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // Found as a plain View and cast separately because the same object is needed both for the
    // typed field and as the click source saved below.
    view = Utils.findRequiredView(source, R.id.title_back_detail, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back_detail, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener suppresses rapid repeated clicks and passes the clicked view to
    // onClick, so the activity tells back, share and play control apart by id; it captures the
    // final constructor parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_detail, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_share_detail, "field 'titleShare' and method 'onClick'");
    target.titleShare = Utils.castView(view, R.id.title_share_detail, "field 'titleShare'", ImageView.class);
    viewTitleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tlDetailTitle = Utils.findRequiredViewAsType(source, R.id.tl_detail_title, "field 'tlDetailTitle'", TabLayout.class);
    target.vpDetailBody = Utils.findRequiredViewAsType(source, R.id.vp_detail_body, "field 'vpDetailBody'", ViewPager.class);
    target.headTab = Utils.findRequiredViewAsType(source, R.id.head_tab, "field 'headTab'", LineFlowLayout.class);
    target.articleHeadTab = Utils.findRequiredViewAsType(source, R.id.special_head_tab, "field 'articleHeadTab'", LineFlowLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.objectHeadLl = Utils.findRequiredViewAsType(source, R.id.object_head_ll, "field 'objectHeadLl'", LinearLayout.class);
    target.headImageIv = Utils.findRequiredViewAsType(source, R.id.head_image_iv, "field 'headImageIv'", ImageView.class);
    target.headImageLl = Utils.findRequiredViewAsType(source, R.id.head_image_ll, "field 'headImageLl'", RelativeLayout.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_control, "field 'ivPlayControl' and method 'onClick'");
    target.ivPlayControl = Utils.castView(view, R.id.iv_play_control, "field 'ivPlayControl'", ImageView.class);
    viewPlayControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.specialHeadInfo = Utils.findRequiredViewAsType(source, R.id.special_head_info, "field 'specialHeadInfo'", TextView.class);
    target.articleHeadLl = Utils.findRequiredViewAsType(source, R.id.article_head_ll, "field 'articleHeadLl'", LinearLayout.class);
    target.tlDetail = Utils.findRequiredViewAsType(source, R.id.tl_detail, "field 'tlDetail'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.keyName = Utils.findRequiredViewAsType(source, R.id.key_name, "field 'keyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // target is nulled before the fields, so a repeated call stops at this check instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity sees null in every bound field.
    target.bgDetail = null;
    target.coordinator = null;
    target.titleBack = null;
    target.titleText = null;
    target.titleShare = null;
    target.tlDetailTitle = null;
    target.vpDetailBody = null;
    target.headTab = null;
    target.articleHeadTab = null;
    target.headImage = null;
    target.headTitle = null;
    target.objectHeadLl = null;
    target.headImageIv = null;
    target.headImageLl = null;
    target.headTitleTv = null;
    target.ivPlayControl = null;
    target.specialHeadInfo = null;
    target.articleHeadLl = null;
    target.tlDetail = null;
    target.appBarLayout = null;
    target.keyName = null;

    // Removing each listener drops the anonymous instance that holds a reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleShare.setOnClickListener(null);
    viewTitleShare = null;
    viewPlayControl.setOnClickListener(null);
    viewPlayControl = null;
  }
}
