/*
 * Shows each related-search entry as a tag with its text. Each tag gets a click listener that
 * holds this adapter and the entry it displays.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.RelatedSearch;

import java.util.List;

public class SingleSearchRelatedAdapter extends BaseQuickAdapter<RelatedSearch,BaseViewHolder> {
    public SingleSearchRelatedAdapter(int layoutResId, @Nullable List<RelatedSearch> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedSearch entity) {
        helper.setText(R.id.tag_name,entity.text);
        View rootView = helper.getView(R.id.back_layout);
        // The listener goes on the back_layout view, not on the whole item view. A new listener is
        // made on each bind, so a recycled tag always carries its current entry.
        rootView.setOnClickListener(new SingleSearchRelatedClickListener(this,entity));
    }
}
