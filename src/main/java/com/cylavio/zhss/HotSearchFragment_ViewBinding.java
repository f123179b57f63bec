/*
 * Binds the two views of HotSearchFragment by id from the given root view, and clears them again
 * on unbind. findRequiredViewAsType fails if either id is missing or has another type, naming the
 * field in its message. unbind() may run only once, because target is set to null on the first
 * call.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotSearchFragment_ViewBinding implements Unbinder {
    private HotSearchFragment target;

    @UiThread
    public HotSearchFragment_ViewBinding(HotSearchFragment target, View source) {
        this.target = target;

        target.hotSearchRlv = Utils.findRequiredViewAsType(source, R.id.hot_search_rlv, "field 'hotSearchRlv'", RecyclerView.class);
        target.hotSearchRefresh = Utils.findRequiredViewAsType(source, R.id.hot_search_refresh, "field 'hotSearchRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotSearchRlv = null;
        target.hotSearchRefresh = null;
    }
}
