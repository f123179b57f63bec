/*
 * Binds MineFragment's fields to views under the fragment's root view and routes taps on its
 * twelve menu rows to the fragment's onClick, then reverses both in unbind. Display-only views are
 * looked up by id and class and assigned directly. Each clickable row is found, cast, assigned,
 * saved in a private field and given a debouncing listener. unbind clears the target reference
 * first, nulls all nineteen fields, then uses the saved row views to detach their listeners. Only
 * the two-argument constructor exists; the caller supplies the root view to search.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavio.zhss.view.RoundImageView;

/**
 * An instance of this class is the Unbinder that ButterKnife.bind returns to MineFragment, which
 * calls unbind from releaseViews.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewServiceAbout;
  private View viewHistory;
  private View viewRepeat;
  private View viewPersonInfo;
  private View viewFeedback;
  private View viewCollection;
  private View viewInterest;
  private View viewSystemSetting;
  private View viewAbout;
  private View viewPersonalLetter;
  private View viewCommit;
  private View viewPraise;

  /**
   * source must contain every id below; a missing id or a view of another class throws, and the
   * quoted text names the field in the message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable row, so one local carries the found view to the cast, the saved
    // field and setOnClickListener.
    View view;
    // The first seven views are display-only and are bound without listeners.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", RelativeLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_data, "field 'loginLayout'", LinearLayout.class);
    target.llTourist = Utils.findRequiredViewAsType(source, R.id.ll_tourist, "field 'llTourist'", LinearLayout.class);
    target.tvTouristTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_tourist_total_integral, "field 'tvTouristTotalIntegral'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo_user, "field 'civPhoto'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    // From here on each row follows the same four steps: find, cast to TextView, save, attach
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlInfo' and method 'onClick'");
    target.rlInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlInfo'", TextView.class);
    viewPersonInfo = view;
    // Uses the final constructor parameter, not this.target, so the listener never reads the field
    // that unbind clears; the debouncing base suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", TextView.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_setting, "field 'rlSystemSetting' and method 'onClick'");
    target.rlSystemSetting = Utils.castView(view, R.id.rl_system_setting, "field 'rlSystemSetting'", TextView.class);
    viewSystemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", TextView.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_letter, "field 'rlPersonalLetter' and method 'onClick'");
    target.rlPersonalLetter = Utils.castView(view, R.id.rl_personal_letter, "field 'rlPersonalLetter'", TextView.class);
    viewPersonalLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other rows, ll_collection is bound as a TextView, and onClick receives that view so
    // it can switch on its id.
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", TextView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onClick'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onClick'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", TextView.class);
    viewPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onClick'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", TextView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repeat, "field 'llRepeat' and method 'onClick'");
    target.llRepeat = Utils.castView(view, R.id.ll_repeat, "field 'llRepeat'", TextView.class);
    viewRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field here is llInterest while the id is rl_personal_interest; the quoted text follows
    // the field name.
    view = Utils.findRequiredView(source, R.id.rl_personal_interest, "field 'llInterest' and method 'onClick'");
    target.llInterest = Utils.castView(view, R.id.rl_personal_interest, "field 'llInterest'", TextView.class);
    viewInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_about, "field 'serviceAbout' and method 'onClick'");
    target.serviceAbout = Utils.castView(view, R.id.service_about, "field 'serviceAbout'", TextView.class);
    viewServiceAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen fields the constructor assigned, display-only and clickable alike.
    target.llLogin = null;
    target.loginLayout = null;
    target.llTourist = null;
    target.tvTouristTotalIntegral = null;
    target.tvTotalIntegral = null;
    target.civPhoto = null;
    target.tvUserName = null;
    target.rlInfo = null;
    target.rlFeedback = null;
    target.rlSystemSetting = null;
    target.rlAbout = null;
    target.rlPersonalLetter = null;
    target.llCollection = null;
    target.llCommit = null;
    target.llPraise = null;
    target.llHistory = null;
    target.llRepeat = null;
    target.llInterest = null;
    target.serviceAbout = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // at this point; each saved field is nulled after its listener is removed.
    viewPersonInfo.setOnClickListener(null);
    viewPersonInfo = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSystemSetting.setOnClickListener(null);
    viewSystemSetting = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewPersonalLetter.setOnClickListener(null);
    viewPersonalLetter = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewRepeat.setOnClickListener(null);
    viewRepeat = null;
    viewInterest.setOnClickListener(null);
    viewInterest = null;
    viewServiceAbout.setOnClickListener(null);
    viewServiceAbout = null;
  }
}
