/*
 * Connects LoginActivity's annotated fields to views found under a root view and gives each of the
 * five clickable views its own listener. The one-argument constructor uses the activity window's
 * decor view as that root. unbind nulls every field on the activity, detaches each listener and
 * drops its view reference, and throws IllegalStateException if the bindings were already cleared.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private LoginActivity target;

  private View codeButtonView;

  private View wxLoginView;

  private View backView;

  private View agreementView;

  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, when the id is missing; a view of
    // another type also fails.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Clickable views are looked up once, cast into the field, kept here for unbind, then given a
    // listener built from this binding and the target.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    codeButtonView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    target.cb_register = Utils.findRequiredViewAsType(source, R.id.cb_register, "field 'cb_register'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWXLogin' and method 'onClick'");
    target.ivWXLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWXLogin'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new LoginWeixinClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.title_back, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.title_back, "field 'backImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new LoginBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new LoginAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.btn_login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new LoginSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails the check above rather than running twice.
    this.target = null;

    target.title_text = null;
    target.et_user_name = null;
    target.et_code = null;
    target.btn_code = null;
    target.cb_register = null;
    target.ivWXLogin = null;
    target.backImg = null;
    target.agreement = null;
    target.login = null;

    // Listeners are removed through the kept views, since the target's fields were nulled just
    // above.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
