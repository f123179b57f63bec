/*
 * Binds TimelineActivity's four @BindView fields by id. Debounced clicks on time_line_tv go to the
 * activity's onClick(), which takes no argument and closes the activity. unbind() clears the
 * fields, detaches that listener and throws if it runs twice.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimelineActivity_ViewBinding implements Unbinder {
  private TimelineActivity target;

  private View timeLineTvView;

  @UiThread
  public TimelineActivity_ViewBinding(TimelineActivity target) {
    // Lookups start from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimelineActivity_ViewBinding(final TimelineActivity target, View source) {
    this.target = target;

    View view;
    target.bodyRlv = Utils.findRequiredViewAsType(source, R.id.body_rlv, "field 'bodyRlv'", RecyclerView.class);
    target.time_line_ll = Utils.findRequiredViewAsType(source, R.id.time_line_ll, "field 'time_line_ll'", LinearLayout.class);
    // The id is looked up once and then cast, so the same view fills the field and the holder that
    // unbind() uses.
    view = Utils.findRequiredView(source, R.id.time_line_tv, "field 'timeLineTv' and method 'onClick'");
    target.timeLineTv = Utils.castView(view, R.id.time_line_tv, "field 'timeLineTv'", TextView.class);
    timeLineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineActivity target = this.target;
    // target also marks whether the binding is live: it is null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyRlv = null;
    target.time_line_ll = null;
    target.timeLineTv = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the reference to the activity that the listener captured.
    timeLineTvView.setOnClickListener(null);
    timeLineTvView = null;
  }
}
