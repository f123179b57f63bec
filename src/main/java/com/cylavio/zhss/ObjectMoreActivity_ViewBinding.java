/*
 * Binds ObjectMoreActivity's title text, grid view and back button from a source view and routes
 * the back button's clicks through ObjectMoreClickListener. The one-argument constructor uses the
 * activity window's decor view as the source. unbind clears the fields and the click listener and
 * may run only once; a second call throws IllegalStateException.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ObjectMoreActivity_ViewBinding implements Unbinder {
  private ObjectMoreActivity target;

  private View titleBackView;

  @UiThread
  public ObjectMoreActivity_ViewBinding(ObjectMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjectMoreActivity_ViewBinding(ObjectMoreActivity target, View source) {
    this.target = target;

    View view;
    // Because these lookups are the required kind, a missing id or a view of another type throws
    // instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    target.rlvObject = Utils.findRequiredViewAsType(source, R.id.rlv_object_more, "field 'rlvObject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new ObjectMoreClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjectMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvObject = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
