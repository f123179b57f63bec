/*
 * Binds each numeric statistic as a "concept:value" text line, a progress bar and a "大于N%" label,
 * all derived from the item's fields.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

public class DetailSummaryNumberAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.NumbersBean, BaseViewHolder> {
    public DetailSummaryNumberAdapter(@LayoutRes int layoutResId, @Nullable List<DetailDataEntity.BodyBean.NumbersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.NumbersBean item) {
        helper.setText(R.id.tv_number_value, item.concept + ":" + item.value);
        // percent is a fraction scaled to 0–100 and truncated, not rounded: 0.736 gives 73 for
        // both the bar and the label.
        helper.setProgress(R.id.pb_number_percent, (int) (item.percent * 100.0));
        helper.setText(R.id.tv_number_percent, "大于" + (int) (item.percent * 100.0) + "%");
    }
}
