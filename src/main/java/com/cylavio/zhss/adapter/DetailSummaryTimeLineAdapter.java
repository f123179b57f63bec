/*
 * Renders each timeline entry as a nested vertical list of its sentences. A
 * DetailTimeLineItemAdapter shows the sentences and highlights the entry's ts inside them.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TimeLineDataBean;
import com.cylavio.zhss.view.RecyclerViewDivider;

import java.util.List;

public class DetailSummaryTimeLineAdapter extends BaseQuickAdapter<TimeLineDataBean, BaseViewHolder> {
    public DetailSummaryTimeLineAdapter(int layoutResId, @Nullable List<TimeLineDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeLineDataBean item) {
        RecyclerView itemRv = helper.getView(R.id.time_line_item_rlv);
        // Every bind creates a new inner adapter over item.sentences using the item_item_time_line
        // row layout.
        DetailTimeLineItemAdapter timeLineItemAdapter = new DetailTimeLineItemAdapter(R.layout.item_item_time_line, item.sentences);
        itemRv.setAdapter(timeLineItemAdapter);
        // Setting the keyword right after setAdapter still takes effect, because the inner rows
        // bind later, during layout.
        timeLineItemAdapter.setKeyword(item.ts);
        itemRv.setLayoutManager(new LinearLayoutManager(mContext));
        // A null tag means this recycled RecyclerView has never been given the divider. Setting
        // the tag to TRUE makes later binds skip adding it, so decorations do not stack.
        if (itemRv.getTag(R.id.time_line_item_rlv) == null) {
            itemRv.addItemDecoration(new RecyclerViewDivider(mContext, 0, 1, mContext.getResources().getColor(R.color.time_line_E8E8E8)));
            itemRv.setTag(R.id.time_line_item_rlv, Boolean.TRUE);
        }

    }
}
