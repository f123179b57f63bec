/*
 * Binds the report activity's two TextViews by id and clears them again on unbind().
 */
package com.cylavio.zhss.crash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.R;

public class BugReportActivity_ViewBinding implements Unbinder {
  private BugReportActivity target;

  @UiThread
  public BugReportActivity_ViewBinding(BugReportActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BugReportActivity_ViewBinding(BugReportActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has a
    // different type.
    target.reportTextView = Utils.findRequiredViewAsType(source, R.id.report_text, "field 'reportTextView'", TextView.class);
    target.finishTV = Utils.findRequiredViewAsType(source, R.id.report, "field 'finishTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BugReportActivity target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportTextView = null;
    target.finishTV = null;
  }
}
