/*
 * Binds the update screen's five views to the activity's fields by id, and fails through
 * findRequiredViewAsType if a view is absent or of another type. unbind clears the fields so the
 * activity no longer holds those views.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppUpdateActivity_ViewBinding implements Unbinder {
  private AppUpdateActivity target;

  @UiThread
  public AppUpdateActivity_ViewBinding(AppUpdateActivity target) {
    // Uses the decor view as root, so the ids are searched across the whole window, which needs
    // the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppUpdateActivity_ViewBinding(AppUpdateActivity target, View source) {
    this.target = target;

    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'backLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.update_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpdateActivity target = this.target;
    // A repeat call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgContent = null;
    target.cancel = null;
    target.sure = null;
    target.backLayout = null;
    target.title = null;
  }
}
