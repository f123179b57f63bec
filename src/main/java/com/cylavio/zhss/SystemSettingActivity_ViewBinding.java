/*
 * Binds SystemSettingActivity's views from its layout and unbinds them. The constructor looks up
 * each required view by id and stores it in the activity's fields. Five of these views (logout,
 * clear history, version, back and cancel) also get a debounced click listener that calls the
 * activity's onClick(View). The clickable views are kept in holder fields so unbind() can detach
 * their listeners. unbind() may run once after construction; a second call throws.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavio.zhss.view.progressview.NumberProgressBar;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  private View tvLogoutView;

  private View rlClearHistoryView;

  private View versionLayoutView;

  private View ivMineBackView;

  private View cancelView;

  /**
   * The window's decor view is the root of every lookup, so the activity's content view must
   * already be set or the lookups below fail.
   */
  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class. The
    // quoted text names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mine_msg_title, "field 'mTitle'", TextView.class);
    // A view that has both a field and a click handler is looked up once, cast, and then kept in a
    // holder field for unbind().
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    // Every handler passes the clicked view, so the activity's single onClick tells the five views
    // apart by it. Debouncing ignores a quick repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_history, "field 'rlClearHistory' and method 'onClick'");
    target.rlClearHistory = Utils.castView(view, R.id.rl_clear_history, "field 'rlClearHistory'", RelativeLayout.class);
    rlClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTV'", TextView.class);
    target.versionTypeTV = Utils.findRequiredViewAsType(source, R.id.version_type, "field 'versionTypeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_layout, "field 'versionLayout' and method 'onClick'");
    target.versionLayout = Utils.castView(view, R.id.version_layout, "field 'versionLayout'", RelativeLayout.class);
    versionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCacheTV = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'mCacheTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_back, "field 'ivMineBack' and method 'onClick'");
    target.ivMineBack = Utils.castView(view, R.id.iv_mine_back, "field 'ivMineBack'", ImageView.class);
    ivMineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.numberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'numberProgressBar'", NumberProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A null target means unbind() has already run, so a repeat call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTitle = null;
    target.tvLogout = null;
    target.rlClearHistory = null;
    target.versionTV = null;
    target.versionTypeTV = null;
    target.versionLayout = null;
    target.mCacheTV = null;
    target.ivMineBack = null;
    target.rlTitle = null;
    target.titleBar = null;
    target.numberProgressBar = null;
    target.cancel = null;
    target.downLayout = null;

    // The listeners are removed as well, because each anonymous listener captures the target
    // activity.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlClearHistoryView.setOnClickListener(null);
    rlClearHistoryView = null;
    versionLayoutView.setOnClickListener(null);
    versionLayoutView = null;
    ivMineBackView.setOnClickListener(null);
    ivMineBackView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
