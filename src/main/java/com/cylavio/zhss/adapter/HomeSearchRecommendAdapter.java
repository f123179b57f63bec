/*
 * Shows recommended search terms as rows whose title is indented and whose divider line is hidden.
 * Clicks go to a HomeSearchRecommendClickListener given this adapter and the row's item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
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
 * Description: 主页搜索推荐适配器
 **/
public class HomeSearchRecommendAdapter extends BaseQuickAdapter<RecommendSearchBean.RecommendSearch, BaseViewHolder> {


    public HomeSearchRecommendAdapter(int layoutResId, @Nullable List<RecommendSearchBean.RecommendSearch> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendSearchBean.RecommendSearch item) {
        TextView titleTextView = helper.getView(R.id.msg_title);
        // Fresh wrap-content params are built on every bind, so the 20 dp start margin replaces
        // whatever params the title had from its layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(DensityUtils.dp2px(mContext, 20));

        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setText(item.name);
        // Passing false hides the msg_line divider as GONE, so it takes no space in the row.
        helper.setGone(R.id.msg_line, false);

        helper.itemView.setOnClickListener(new HomeSearchRecommendClickListener(this, item));
    }
}
