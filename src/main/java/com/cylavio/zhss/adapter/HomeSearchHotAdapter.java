/*
 * Shows hot search terms as rows that hold only each term's name. Each row's click goes to a
 * SearchHotClickListener built from this adapter and that row's item. The listener is created anew
 * on every bind, so a recycled row is always tied to the item it now shows.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.RecommendSearchBean;

import java.util.List;

public class HomeSearchHotAdapter extends BaseQuickAdapter<RecommendSearchBean.RecommendSearch, BaseViewHolder> {

    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;

    public HomeSearchHotAdapter(int layoutResId, @Nullable List<RecommendSearchBean.RecommendSearch> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendSearchBean.RecommendSearch item) {
        helper.setText(R.id.msg_title, item.name);

        helper.itemView.setOnClickListener(new SearchHotClickListener(this, item));
    }
}
