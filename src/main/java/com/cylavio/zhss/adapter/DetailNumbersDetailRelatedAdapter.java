/*
 * Binds one group of related numbers: its title, its share after 占比, a colored rounded marker, a
 * flow layout of its labels and, when structure_query is set, a see-all link. Groups without
 * objects are collapsed to zero size and hidden rather than removed, so adapter positions still
 * match the data list. Each bind creates a new DetailNumbersLabelAdapter for the labels. The
 * see-all link hands the item to DetailNumbersClickListener.
 */
package com.cylavio.zhss.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailNumbersEntity;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.view.LineFlowLayout;

import java.util.List;
import java.util.Random;

public class DetailNumbersDetailRelatedAdapter extends BaseQuickAdapter<DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX, BaseViewHolder> {

    public DetailNumbersDetailRelatedAdapter(@LayoutRes int layoutResId, @Nullable List<DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX item) {
        helper.setText(R.id.title_related_tv, item.inner_title);
        helper.setText(R.id.proportion_related_tv, "占比" + item.proportion);
        LinearLayout ll_circle = helper.getView(R.id.ll_related_color);

        // Seven colors: rows at positions 0 to 6 take related_item_2 to related_item_8 in order.
        int[] bgColors = {R.color.related_item_2, R.color.related_item_3, R.color.related_item_4, R.color.related_item_5, R.color.related_item_6, R.color.related_item_7, R.color.related_item_8};
        GradientDrawable normalDrawable = new GradientDrawable();
        // GradientDrawable takes the radius in pixels, so this is 3 px, not 3 dp.
        normalDrawable.setCornerRadius(3);
        // Rows past the palette pick a random color. For example, position 9 gets any of the
        // seven, and its color can change each time it is rebound.
        if(helper.getLayoutPosition() >= bgColors.length) {
            int randomIndex = new Random().nextInt(bgColors.length);
            normalDrawable.setColor(mContext.getResources().getColor(bgColors[randomIndex]));
        } else {
            normalDrawable.setColor(mContext.getResources().getColor(bgColors[helper.getLayoutPosition()]));
        }
        ll_circle.setBackground(normalDrawable);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Both branches set height, width, margin and visibility, so a recycled row never keeps
        // the collapsed or expanded state of the item it showed before.
        if(item.objects != null && item.objects.size() > 0) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            params.bottomMargin = DensityUtils.dpToPx(mContext, 10);
            helper.itemView.setVisibility(View.VISIBLE);
        } else {
            // Zero size plus GONE makes the row take no space, and dropping the 10 dp bottom
            // margin leaves no gap.
            params.height = 0;
            params.width = 0;
            params.bottomMargin = 0;
            helper.itemView.setVisibility(View.GONE);
        }
        LineFlowLayout line_flow_layout = helper.getView(R.id.related_label_rlv);
        line_flow_layout.setAdapter(new DetailNumbersLabelAdapter(this, mContext, item.objects));

        // TextUtils.isEmpty also returns true for null, so a null or empty query hides the link.
        if(item.structure_query != null && !TextUtils.isEmpty(item.structure_query)) {
            TextView tv = helper.getView(R.id.to_see_all);
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(new DetailNumbersClickListener(this, item));
        } else {
            TextView tv = helper.getView(R.id.to_see_all);
            tv.setVisibility(View.GONE);
            // The listener is cleared so a recycled row cannot open the previous item's query.
            tv.setOnClickListener(null);
        }
    }
}
