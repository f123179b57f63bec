/*
 * Binds the article fragment's list and refresh layout by id when constructed and sets them back
 * to null in unbind. A second unbind call is rejected.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailArticleFragment_ViewBinding implements Unbinder {
    private DetailArticleFragment target;

    @UiThread
    public DetailArticleFragment_ViewBinding(DetailArticleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view has another type; the
        // quoted string names the field in that error.
        target.articleRl = Utils.findRequiredViewAsType(source, R.id.body_rlv, "field 'articleRl'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailArticleFragment target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.articleRl = null;
        target.smartRefreshLayout = null;
    }
}
