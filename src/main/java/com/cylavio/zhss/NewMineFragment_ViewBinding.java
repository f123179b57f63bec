/*
 * Binds NewMineFragment's views from a root view passed in by the caller, writing each into the
 * fragment field of the matching type. Every view is required, so a missing id or a wrong type
 * throws with the field named in the message. Eleven entries, the same ids as the @OnClick list on
 * NewMineFragment.onClick, each get their own listener instance built from this binding and the
 * fragment, and are kept in private fields. unbind clears the fragment's fields, removes those
 * eleven listeners and drops the kept views, and a second call throws. llTourist is bound here but
 * gets no listener; the fragment adds that itself.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.view.RoundImageView;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind relies on this.
   */
  private NewMineFragment target;

  /**
   * This field and the other view fields hold clickable views only so unbind can remove their
   * listeners; their declaration order differs from the binding order, which has no effect.
   */
  private View viewAbout;

  private View viewPersonInfo;

  private View viewFeedback;

  private View viewSystemSetting;

  private View viewPersonalLetter;

  private View viewHistory;

  private View viewCollection;

  private View viewCommit;

  private View viewRepeat;

  private View viewPraise;

  private View viewPersonalInterest;

  /**
   * Only this constructor exists, so callers must supply the root view, such as a fragment's
   * inflated layout.
   */
  @UiThread
  public NewMineFragment_ViewBinding(NewMineFragment target, View source) {
    this.target = target;

    View view;
    // Views without a listener are looked up and cast in one call; ll_login must be a
    // RelativeLayout in the layout, or the lookup throws.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", RelativeLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_data, "field 'loginLayout'", LinearLayout.class);
    target.llTourist = Utils.findRequiredViewAsType(source, R.id.ll_tourist, "field 'llTourist'", LinearLayout.class);
    target.tvTouristTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_tourist_total_integral, "field 'tvTouristTotalIntegral'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo_user, "field 'civPhoto'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    // Clickable views are found as plain views and cast in a second step, so the same instance
    // serves the field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlInfo' and method 'onClick'");
    target.rlInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlInfo'", TextView.class);
    viewPersonInfo = view;
    view.setOnClickListener(new NewMineViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", TextView.class);
    viewFeedback = view;
    view.setOnClickListener(new NewMineFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_system_setting, "field 'rlSystemSetting' and method 'onClick'");
    target.rlSystemSetting = Utils.castView(view, R.id.rl_system_setting, "field 'rlSystemSetting'", TextView.class);
    viewSystemSetting = view;
    view.setOnClickListener(new NewMineSystemSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", TextView.class);
    viewAbout = view;
    view.setOnClickListener(new NewMineAboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_personal_letter, "field 'rlPersonalLetter' and method 'onClick'");
    target.rlPersonalLetter = Utils.castView(view, R.id.rl_personal_letter, "field 'rlPersonalLetter'", TextView.class);
    viewPersonalLetter = view;
    view.setOnClickListener(new NewMinePersonalLetterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", TextView.class);
    viewCollection = view;
    view.setOnClickListener(new NewMineCollectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onClick'");
    target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new NewMineCommitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onClick'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", TextView.class);
    viewPraise = view;
    view.setOnClickListener(new NewMinePraiseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onClick'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", TextView.class);
    viewHistory = view;
    view.setOnClickListener(new NewMineHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_repeat, "field 'llRepeat' and method 'onClick'");
    target.llRepeat = Utils.castView(view, R.id.ll_repeat, "field 'llRepeat'", TextView.class);
    viewRepeat = view;
    view.setOnClickListener(new NewMineClickListener(this, target));
    // The interest entry comes last in binding order but first in the fragment's onClick switch;
    // the order here has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.rl_personal_interest, "field 'llInterest' and method 'onClick'");
    target.llInterest = Utils.castView(view, R.id.rl_personal_interest, "field 'llInterest'", TextView.class);
    viewPersonalInterest = view;
    view.setOnClickListener(new NewMineClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMineFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the guard above.
    this.target = null;

    // The fragment must not touch these fields after unbind, since each is now null.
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

    // Detaching the listeners drops each view's reference to a listener built with this binding
    // and the fragment; the kept views are then released.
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
    viewPersonalInterest.setOnClickListener(null);
    viewPersonalInterest = null;
  }
}
