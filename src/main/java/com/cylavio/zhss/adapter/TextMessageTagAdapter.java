/*
 * Shows related-search suggestions as tag items, each displaying its text. Tapping the whole item
 * is handled by RelatedSearchClickListener for that suggestion.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.RelatedSearch;

import java.util.List;

public class TextMessageTagAdapter extends BaseQuickAdapter<RelatedSearch, BaseViewHolder> {

    public TextMessageTagAdapter(int layoutResId, @Nullable List<RelatedSearch> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedSearch item) {
        helper.setText(R.id.fection_tab_item_tv, item.text);
        // The listener goes on itemView, so the whole row responds. A new one is set on each bind
        // so it matches the current item.
        helper.itemView.setOnClickListener(new RelatedSearchClickListener(this, item));
    }

}
