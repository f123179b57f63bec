/*
 * Binds EnvironmentActivity's RecyclerView and label to views found by id and clears both in
 * unbind; there are no click listeners to attach or remove. The one-argument constructor searches
 * from the activity's decor view.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnvironmentActivity_ViewBinding implements Unbinder {
  private EnvironmentActivity target;

  @UiThread
  public EnvironmentActivity_ViewBinding(EnvironmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentActivity_ViewBinding(EnvironmentActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.env_recyclerView, "field 'recycleView'", RecyclerView.class);
    target.envTV = Utils.findRequiredViewAsType(source, R.id.env_tv, "field 'envTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.envTV = null;
  }
}
