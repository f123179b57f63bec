/*
 * Binds PlayerActivity's title text, video player and strip list by id, and routes taps on the
 * back view to the activity's no-argument onClick; unbind clears those fields and the listener.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

public class PlayerActivity_ViewBinding implements Unbinder {
    private PlayerActivity target;

    private View backView;

    @UiThread
    public PlayerActivity_ViewBinding(PlayerActivity target) {
        // Binding searches from the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzvdStd'", JzvdStd.class);
        target.rlvOther = Utils.findRequiredViewAsType(source, R.id.rlv_other_player, "field 'rlvOther'", RecyclerView.class);

        View view;
        // The back view has no field; it is kept only so that unbind can drop its listener.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        backView = view;
        // The debouncing listener ignores a tap that comes right after another, so a double tap
        // finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerActivity target = this.target;
        // target is nulled first, so unbinding twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.jzvdStd = null;
        target.rlvOther = null;

        // The listener is removed through the saved view because the fields above are already
        // null.
        backView.setOnClickListener(null);
        backView = null;
    }
}
