/*
 * Shows each related search string as plain text in the search_tv view of the given layout. There
 * is no highlighting and no click wiring here; SmartRelatedAdapter attaches an item click listener
 * from outside.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;

import java.util.List;

/**
 * 相关搜索
 */
public class SmartRelatedSearchAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public SmartRelatedSearchAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.search_tv,item);

    }
}
