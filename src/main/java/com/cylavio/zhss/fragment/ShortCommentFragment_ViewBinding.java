/*
 * Assigns the fragment's RecyclerView field from the view with id rcy_view under source, and
 * unbind clears it again; a second call to unbind throws IllegalStateException because target is
 * already null.
 */
package com.cylavio.zhss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.R;

public class ShortCommentFragment_ViewBinding implements Unbinder {
    private ShortCommentFragment target;

    @UiThread
    public ShortCommentFragment_ViewBinding(ShortCommentFragment target, View source) {
        this.target = target;

        // Throws if rcy_view is absent under source or is not a RecyclerView.
        target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyView = null;
    }
}
