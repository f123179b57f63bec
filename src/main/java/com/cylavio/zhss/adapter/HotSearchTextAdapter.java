/*
 * Binds text entries into cards for a horizontal list. Each card is made half of the screen width
 * less a 20dp margin, so two cards fit side by side. It shows the title and summary, and the
 * summary is registered as a child click.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.HotSearchEntity;
import com.cylavio.zhss.util.DensityUtils;

import java.util.List;

public class HotSearchTextAdapter extends BaseQuickAdapter<HotSearchEntity.TextBean.ObjectsBeanX, BaseViewHolder> {

    public HotSearchTextAdapter(@LayoutRes int layoutResId, @Nullable List<HotSearchEntity.TextBean.ObjectsBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchEntity.TextBean.ObjectsBeanX item) {
        LinearLayout linearLayout = helper.getView(R.id.text_ll);
        // Example: a 1080px screen where 20dp is 60px gives 1020px, so each card is 510px wide.
        int screenWith = DensityUtils.getScreenWidth(mContext)
                - DensityUtils.dp2px(mContext, 20);
        // The cast needs text_ll to be the row's root view, a direct child of the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = screenWith / 2;
        // Height matches the parent, so cards in the row share the list's height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearLayout.setLayoutParams(layoutParams);
        helper.setText(R.id.text_title_tv, item.title);
        TextView textView = helper.getView(R.id.text_summary_tv);
        textView.setText(item._summary);
        // Summary clicks go to the item-child listener the owner sets, such as the
        // TextItemClickListener attached in HotSearchAdapter.
        helper.addOnClickListener(R.id.text_summary_tv);
    }
}
