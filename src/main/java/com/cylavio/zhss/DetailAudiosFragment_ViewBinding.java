/*
 * Binds the audio fragment's RecyclerView and refresh layout by id at construction and sets both
 * back to null in unbind. A repeated unbind throws.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailAudiosFragment_ViewBinding implements Unbinder {
    private DetailAudiosFragment target;

    @UiThread
    public DetailAudiosFragment_ViewBinding(DetailAudiosFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source has no view with this id or the view is of
        // another type; the quoted text names the field in that error.
        target.rlBody = Utils.findRequiredViewAsType(source, R.id.body_rlv, "field 'rlBody'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailAudiosFragment target = this.target;
        // target is nulled before the fields, so any later unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBody = null;
        target.smartRefreshLayout = null;
    }
}
