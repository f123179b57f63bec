/*
 * Shows recommended search terms in two alternating row styles, all with grey 13 sp text. Each
 * row's click is handed to a SearchRecommendClickListener built from this adapter and the row's
 * item. The SearchListener passed to the constructor is kept in the listener field.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.RecommendSearchBean;
import com.cylavio.zhss.util.DensityUtils;

import java.util.List;

/**
 * Description: 搜索推荐适配器
 **/
public class SearchRecommendAdapter extends BaseQuickAdapter<RecommendSearchBean.RecommendSearch, BaseViewHolder> {

    SearchListener listener;

    public interface SearchListener {
        void onSelect(String text);
    }


    public SearchRecommendAdapter(int layoutResId, @Nullable List<RecommendSearchBean.RecommendSearch> data, SearchListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendSearchBean.RecommendSearch item) {
        // The position is read from the holder at bind time, and it decides the row style below.
        int position = helper.getAdapterPosition();
        View divide = helper.getView(R.id.msg_line);

        TextView titleTextView = helper.getView(R.id.msg_title);
        titleTextView.setText(item.name);

        titleTextView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        titleTextView.setTextSize(13);

        // New params are set in both branches, so a recycled row never keeps the previous row's
        // margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Odd positions (1, 3, …) hide the divider and indent the title by 20 dp. Even positions
        // (0, 2, …) show the divider with no margin. A position of -1 gives -1 % 2 = -1, which
        // also falls into the even branch.
        if (position % 2 > 0) {
            divide.setVisibility(View.GONE);
            layoutParams.setMarginStart(DensityUtils.dp2px(mContext, 20));
            titleTextView.setLayoutParams(layoutParams);
        } else {
            divide.setVisibility(View.VISIBLE);
            titleTextView.setLayoutParams(layoutParams);
        }

        helper.itemView.setOnClickListener(new SearchRecommendClickListener(this, item));
    }
}
