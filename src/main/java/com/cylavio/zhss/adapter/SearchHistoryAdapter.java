/*
 * Shows each search-history entry's text and registers two tappable child views per row: the close
 * image and the name.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SmartEntity;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SmartEntity, BaseViewHolder> {
    public SearchHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<SmartEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartEntity item) {
        helper.setText(R.id.tv_name_history, item.getText());
        // Registering child clicks sends taps on these two views to the adapter's item-child click
        // listener, and the view id tells them apart. This lets the close button and the name do
        // different things.
        helper.addOnClickListener(R.id.close_img);
        helper.addOnClickListener(R.id.tv_name_history);
    }


}
