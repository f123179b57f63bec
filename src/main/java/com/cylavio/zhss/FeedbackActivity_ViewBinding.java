/*
 * ButterKnife binding for FeedbackActivity. It fills the three view fields, sends back-button taps
 * to the activity's onClick through a dedicated listener, and on unbind clears those fields and
 * removes the listener.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewBack;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mInputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputET'", EditText.class);
    target.mInputNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'mInputNum'", TextView.class);
    // The back button only gets a listener; the activity keeps no field for it, so it is tracked
    // in viewBack for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new FeedbackClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Throws on a second call, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mInputET = null;
    target.mInputNum = null;

    // Removes the listener, which holds both this binding and the activity, so neither is kept
    // alive by the button.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
