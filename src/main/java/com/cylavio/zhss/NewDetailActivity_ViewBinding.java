/*
 * Looks up each required view of NewDetailActivity under a root view, casts it to its field's type
 * and writes it into the activity's field, so the activity can use its views as plain fields.
 * Three views, the back button, the share button and the play control, also get a click listener
 * built from this binding and the activity, and are kept in private fields. unbind reverses all of
 * this: it clears every activity field and removes those three listeners, and it may run only once
 * per binding. Construct it after the activity's content view is set, since a missing id makes the
 * lookup throw.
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
import butterknife.internal.Utils;

import com.cylavio.zhss.view.LineFlowLayout;

public class NewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is what marks the bindings as
   * already cleared.
   */
  private NewDetailActivity target;

  /**
   * Holds the back button only so unbind can remove its click listener; the next two fields serve
   * the same purpose for their views.
   */
  private View viewTitleBack;

  private View viewTitleShare;

  private View viewPlayControl;

  @UiThread
  public NewDetailActivity_ViewBinding(NewDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers every view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDetailActivity_ViewBinding(final NewDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message if the id is absent or the view has a
    // different type.
    target.bgDetail = Utils.findRequiredViewAsType(source, R.id.detail_bg, "field 'bgDetail'", ImageView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // Clickable views are found as plain views first and cast in a separate step, because the same
    // instance is needed for the field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.title_back_detail, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back_detail, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new NewDetailClickListener(this, target));
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_detail, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_share_detail, "field 'titleShare' and method 'onClick'");
    target.titleShare = Utils.castView(view, R.id.title_share_detail, "field 'titleShare'", ImageView.class);
    viewTitleShare = view;
    view.setOnClickListener(new NewDetailTouchListener(this, target));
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
    view.setOnClickListener(new NewDetailPlayControlClickListener(this, target));
    target.specialHeadInfo = Utils.findRequiredViewAsType(source, R.id.special_head_info, "field 'specialHeadInfo'", TextView.class);
    target.articleHeadLl = Utils.findRequiredViewAsType(source, R.id.article_head_ll, "field 'articleHeadLl'", LinearLayout.class);
    target.tlDetail = Utils.findRequiredViewAsType(source, R.id.tl_detail, "field 'tlDetail'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDetailActivity target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later call.
    this.target = null;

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

    // Removing the listeners drops each view's reference to a listener built with this binding and
    // the activity, so the views no longer hold the activity after unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleShare.setOnClickListener(null);
    viewTitleShare = null;
    viewPlayControl.setOnClickListener(null);
    viewPlayControl = null;
  }
}
