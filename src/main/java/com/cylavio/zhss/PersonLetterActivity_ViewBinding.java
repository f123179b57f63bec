/*
 * Binds PersonLetterActivity's RecyclerView and SmartRefreshLayout fields and attaches a debounced
 * PersonLetterClickListener to the back arrow. unbind clears both fields, detaches the listener
 * and marks the binding used, so a second call throws.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the letter list and refresh layout, and wires the back arrow to onClick; a missing view
 * throws while binding.
 */
public class PersonLetterActivity_ViewBinding implements Unbinder {
  private PersonLetterActivity target;

  private View backView;

  @UiThread
  public PersonLetterActivity_ViewBinding(PersonLetterActivity target) {
    // The decor view is the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonLetterActivity_ViewBinding(final PersonLetterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another class, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_all_user_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_back, "method 'onClick'");
    // The back view is kept so unbind can detach its listener.
    backView = view;
    view.setOnClickListener(new PersonLetterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonLetterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from referencing views after it is torn down.
    target.recyclerView = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
