/*
 * Binds each SearchCollectList into a row: the title text, then the object list handed to a
 * LineFlowLayout. The tags are built by a SearchTagAdapter, which is given this adapter and its
 * context.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SearchCollectList;
import com.cylavio.zhss.view.LineFlowLayout;

import java.util.List;

/**
 * One default search result: its title and its objects as tags. A tag starts a search for that
 * object (SearchTagAdapter).
 */
public class AnswerOutAdapter extends BaseQuickAdapter<SearchCollectList, BaseViewHolder> {

    public AnswerOutAdapter(@LayoutRes int layoutResId, @Nullable List<SearchCollectList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCollectList item) {
        helper.setText(R.id.title_tv, item.title);
        LineFlowLayout tagLayout = helper.getView(R.id.answer_tag_layout);
        // Hidden without objects, so a recycled row does not keep the previous tags.
        if (item.objects != null && item.objects.size() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            // A fresh SearchTagAdapter is built on each bind from item.objects, so the tags always
            // match the row's current item.
            tagLayout.setAdapter(new SearchTagAdapter(this, mContext, item.objects));
        } else {
            tagLayout.setVisibility(View.GONE);
        }
    }
}
