/*
 * Connects SearchActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches click and touch listeners that lead to onClick, onBack
 * and onTouch. unbind reverses this: it clears the fields and detaches the three listeners, and a
 * second call throws. Only one unbind is possible per binding, because target is cleared on the
 * first call.
 */
package com.cylavio.zhss;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.view.CloudEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that is how a repeated unbind is detected.
   */
  private SearchActivity target;

  /**
   * The three views that carry listeners are kept here so unbind can detach them after the
   * activity's fields are cleared.
   */
  private View searchView;

  private View backView;

  private View voiceView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here at bind time, and the description string
    // names the field in the error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CloudEditText.class);
    target.rlvSmart = Utils.findRequiredViewAsType(source, R.id.rlv_smart, "field 'rlvSmart'", RecyclerView.class);
    target.srlSmart = Utils.findRequiredViewAsType(source, R.id.srl_smart, "field 'srlSmart'", SmartRefreshLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear_smart, "field 'tvClear'", TextView.class);
    target.clearImg = Utils.findRequiredViewAsType(source, R.id.clear_img, "field 'clearImg'", ImageView.class);
    target.vcDialog = Utils.findRequiredViewAsType(source, R.id.search_voice_dialog, "field 'vcDialog'", RelativeLayout.class);
    target.vcDialogMc = Utils.findRequiredViewAsType(source, R.id.search_voice_dialog_mic, "field 'vcDialogMc'", ImageView.class);
    target.vcDialogTv = Utils.findRequiredViewAsType(source, R.id.search_voice_dialog_tv, "field 'vcDialogTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    // Each listener object receives both this binding and the activity.
    view.setOnClickListener(new SearchActivityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new SearchActivityBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_voice_rl, "method 'onTouch'");
    voiceView = view;
    view.setOnTouchListener(new SearchTouchListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlvSmart = null;
    target.srlSmart = null;
    target.tvClear = null;
    target.clearImg = null;
    target.vcDialog = null;
    target.vcDialogMc = null;
    target.vcDialogTv = null;

    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
    voiceView.setOnTouchListener(null);
    voiceView = null;
  }
}
