/*
 * Binds time-line entries. Each row gets a gray marker icon, a line and content colors, and a
 * nested vertical list of the entry's sentences shown by DetailTimeLineItemAdapter. That adapter
 * is given two text colors and the entry's ts value as its keyword.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TimeLineDataBean;
import com.cylavio.zhss.view.RecyclerViewDivider;

import java.util.List;

public class HotSearchTimeLineAdapter extends BaseQuickAdapter<TimeLineDataBean, BaseViewHolder> {
 public  HotSearchTimeLineAdapter (int layoutResId, @Nullable List<TimeLineDataBean> data) {
         super(layoutResId, data);
         }

@Override
protected void convert(BaseViewHolder helper, TimeLineDataBean item) {
        ImageView timeIcon = helper.getView(R.id.time_iv);
        LinearLayout lineContentLl = helper.getView(R.id.line_content_ll);
        ImageView lineIv = helper.getView(R.id.vertical_line_iv);
        // Backgrounds and colors are set on each bind, so every row looks the same whichever item
        // it last showed.
        timeIcon.setBackground(mContext.getResources().getDrawable(R.mipmap.time_line_gray));
        lineIv.setBackground(mContext.getResources().getDrawable(R.color.color_E1E1E1));
        lineContentLl.setBackgroundColor(mContext.getResources().getColor(R.color.color_898989));
        RecyclerView timeLineLeftRlv = helper.getView(R.id.time_line_item_rlv);
        // A new sentence adapter is built for each bind, so a recycled row never shows a previous
        // entry's sentences.
        DetailTimeLineItemAdapter leftAdapter = new DetailTimeLineItemAdapter(R.layout.item_item_time_line,item.sentences);
        timeLineLeftRlv.setAdapter(leftAdapter);
        timeLineLeftRlv.setLayoutManager(new LinearLayoutManager(mContext));
        // Recycled rows keep their item decorations, so the divider is added only while none
        // exists; without this check each rebind would stack another divider.
        if (timeLineLeftRlv.getItemDecorationCount() == 0) {
            timeLineLeftRlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.color_E1E1E1)));
        }
        leftAdapter.setColors(mContext.getResources().getColor(R.color.color_333333),mContext.getResources().getColor(R.color.color_666666));
        // The entry's ts value is passed as the keyword the sentence adapter receives.
        leftAdapter.setKeyword(item.ts);
        }
}
