/*
 * Binds MusicActivity's title text, music image and other-music list fields to views found under a
 * root view, and routes clicks on the back button to a listener that holds both this binding and
 * the activity. unbind undoes this once: it nulls the activity's fields and detaches the listener,
 * and a second call throws.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View titleBackView;

  @UiThread
  public MusicActivity_ViewBinding(MusicActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    target.mMusicView = Utils.findRequiredViewAsType(source, R.id.music_view, "field 'mMusicView'", ImageView.class);
    target.rlvOther = Utils.findRequiredViewAsType(source, R.id.rlv_other_music, "field 'rlvOther'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new MusicViewClickListener(this, target));

  }

  @Override
  @CallSuper
  public void unbind() {
    MusicActivity target = this.target;
    // The null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mMusicView = null;
    target.rlvOther = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
