/*
 * Binds each timeline entry to a row that holds its own nested list. convert builds a
 * DetailTimeLineItemAdapter over the entry's sentences, passes the entry's ts as its keyword, and
 * gives the nested list a vertical LinearLayoutManager. A view tag on the nested list records that
 * its divider was already added, so later binds skip adding it.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.CommonTimeLineEntity;
import com.cylavio.zhss.view.RecyclerViewDivider;

import java.util.List;

/**
 * 时间轴
 */

public class CommonTimeLineAdapter extends BaseQuickAdapter<CommonTimeLineEntity, BaseViewHolder> {
    String category;

    public CommonTimeLineAdapter(int layoutResId, @Nullable List<CommonTimeLineEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTimeLineEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.time_line_item_rlv);
        DetailTimeLineItemAdapter adapter = new DetailTimeLineItemAdapter(R.layout.item_item_time_line, item.sentences);
        recyclerView.setAdapter(adapter);
        adapter.setKeyword(item.ts);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The tag is keyed by the list's own id and set to TRUE right after the divider is added.
        // Without this check, every rebind of a recycled row would stack another divider
        // decoration.
        if (recyclerView.getTag(R.id.time_line_item_rlv) == null) {
            recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.time_line_E8E8E8)));
            recyclerView.setTag(R.id.time_line_item_rlv, Boolean.TRUE);
        }

        adapter.setOnItemClickListener(new TimeLineItemClickListener(this));
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
