/*
 * Fills the activity's three TextView fields from its view tree and later clears them. The
 * one-argument constructor searches the window's decor view, the two-argument one any given root,
 * and unbind drops both the target and the fields.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppPrivacyActivity_ViewBinding implements Unbinder {
  private AppPrivacyActivity target;

  @UiThread
  public AppPrivacyActivity_ViewBinding(AppPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPrivacyActivity_ViewBinding(AppPrivacyActivity target, View source) {
    this.target = target;

    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'closeTv'", TextView.class);
    target.serviceTV = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPrivacyActivity target = this.target;
    // A second unbind throws because the first set target to null, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyTv = null;
    target.closeTv = null;
    target.serviceTV = null;
  }
}
