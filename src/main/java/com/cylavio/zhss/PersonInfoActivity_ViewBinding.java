/*
 * Binds the profile screen's views into PersonInfoActivity's fields and gives each of the five
 * clickable rows its own debounced listener, all holding this binding and the activity. Binding
 * happens in the constructor, and a required view missing from the layout throws there, naming the
 * field or method from the description string. unbind reverses everything: it nulls the activity's
 * view fields and detaches each stored listener, so neither side keeps the other alive.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.view.RoundImageView;

/**
 * Binds the avatar and the three value texts, and routes the back arrow and the four rows to the
 * shared onClick(View). Create it on the UI thread and call unbind() once.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * The clickable views are kept so unbind() can detach their listeners.
   */
  private View ivMineBackView;

  private View llHeadView;

  private View llSexView;

  private View llBirthView;

  private View llAreaView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_mine_back, "method 'onClick'");
    ivMineBackView = view;
    view.setOnClickListener(new PersonInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    llHeadView = view;
    view.setOnClickListener(new PersonInfoViewClickListener(this, target));
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView = view;
    view.setOnClickListener(new PersonInfoButtonClickListener(this, target));
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onClick'");
    llBirthView = view;
    view.setOnClickListener(new PersonInfoTapListener(this, target));
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
    llAreaView = view;
    view.setOnClickListener(new PersonInfoAreaClickListener(this, target));
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ivHead = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.tvArea = null;

    // Removing listeners drops the views' references to this binding and the activity.
    ivMineBackView.setOnClickListener(null);
    ivMineBackView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBirthView.setOnClickListener(null);
    llBirthView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
  }
}
