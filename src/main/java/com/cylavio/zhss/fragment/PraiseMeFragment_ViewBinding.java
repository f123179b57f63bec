/*
 * Connects PraiseMeFragment's five view fields to views in an inflated layout and releases them
 * again. The constructor looks up each id under source and assigns the view to the matching field.
 * unbind nulls those fields and the stored target, and a second call to unbind throws.
 */
package com.cylavio.zhss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PraiseMeFragment_ViewBinding implements Unbinder {
    private PraiseMeFragment target;

    @UiThread
    public PraiseMeFragment_ViewBinding(PraiseMeFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is absent under source or the view has
        // another type; the quoted text names the field in that error.
        target.ivMineBack = Utils.findRequiredViewAsType(source, R.id.iv_mine_back, "field 'ivMineBack'", ImageView.class);
        target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.rlvAllUserList = Utils.findRequiredViewAsType(source, R.id.rlv_all_user_list, "field 'rlvAllUserList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PraiseMeFragment target = this.target;
        // target serves as the bound flag: it is cleared on the first call, so a repeat call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMineBack = null;
        target.tvMineTitle = null;
        target.titleBar = null;
        target.rlvAllUserList = null;
        // PraiseMeCallback.onError checks refreshLayout for null because of this step.
        target.refreshLayout = null;
    }
}
