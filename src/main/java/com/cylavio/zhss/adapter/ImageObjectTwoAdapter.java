/*
 * Shows a list of image URLs, loading each one into the row's item_iv view on every bind. Because
 * of this, a recycled row always shows the URL for its new position.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.Navigator;

import java.util.List;

public class ImageObjectTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds the detail page name that every row opens. It stays null until setSourceName() is
     * called.
     */
    private String sourceName;

    public ImageObjectTwoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.load(mContext, helper.getView(R.id.item_iv), item);
        // Every image opens the same page, sourceName, so setSourceName() should run before rows
        // are clicked.
        helper.itemView.setOnClickListener(v -> Navigator.openDetail(mContext, sourceName));
    }
}
