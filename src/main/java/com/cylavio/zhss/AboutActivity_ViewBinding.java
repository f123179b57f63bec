/*
 * Binds AboutActivity's views: the constructor looks up the required views under the source view,
 * stores them in the activity's fields and attaches an AboutClickListener to the back arrow.
 * unbind undoes all of this and may run only once.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the version text and the two link rows, and wires the back arrow to onClick.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the root searched, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when the id is missing or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTV'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_back, "method 'onClick'");
    // The back view is kept so unbind can detach its listener.
    backView = view;
    view.setOnClickListener(new AboutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no reference to the activity after this.
    this.target = null;

    target.versionTV = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;

    // The listener holds the activity, so it is detached before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
