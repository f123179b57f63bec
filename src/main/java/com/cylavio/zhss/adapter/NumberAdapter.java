/*
 * Binds number rows as a value label, a progress bar and a sentence that ranks the value by its
 * percent field, read as a fraction. The color band depends on that fraction: 0.90 and above is
 * orange, 0.10 and below is green, and anything else uses the black_333333 color.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.NumberEntity;

import java.util.List;

public class NumberAdapter extends BaseQuickAdapter<NumberEntity, BaseViewHolder> {

    public NumberAdapter(@LayoutRes int layoutResId, @Nullable List<NumberEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumberEntity info) {
        ProgressBar numberPb = helper.getView(R.id.pb_number_percent);
        // Concept and value are joined with no separator.
        helper.setText(R.id.tv_number_value, info.getConcept() + info.getValue());
        //设置百分比
        numberPb.setProgress((int) (info.getPercent() * 100));
        // The checks run in order, so exactly 0.90 is orange and exactly 0.10 is green.
        if (info.getPercent() >= 0.90) {
            //百分比大于等于90%
            helper.setBackgroundRes(R.id.tv_number_value, R.drawable.flag_number_black);
            helper.setTextColor(R.id.tv_number_value, mContext.getResources().getColor(R.color.orange));
            // The sentence uses the same truncated number. For example, 0.92 with name X gives
            // 大于92%的X.
            helper.setText(R.id.tv_number_max, "大于" + ((int) (info.getPercent() * 100)) + "%的" + info.getName());
            helper.setTextColor(R.id.tv_number_max, mContext.getResources().getColor(R.color.orange));
        } else if (info.getPercent() <= 0.10) {
            //百分比小于等于10%
            helper.setBackgroundRes(R.id.tv_number_value, R.drawable.flag_number_black);
            helper.setTextColor(R.id.tv_number_value, mContext.getResources().getColor(R.color.green));
            helper.setText(R.id.tv_number_max, "大于" + ((int) (info.getPercent() * 100)) + "%的" + info.getName());
            helper.setTextColor(R.id.tv_number_max, mContext.getResources().getColor(R.color.green));
        } else {
            //其他
            helper.setBackgroundRes(R.id.tv_number_value, R.drawable.flag_number_black);
            helper.setTextColor(R.id.tv_number_value, mContext.getResources().getColor(R.color.black_333333));
            // This band sets no color on tv_number_max, so it keeps the color from the layout or
            // an earlier bind.
            helper.setText(R.id.tv_number_max, "大于" + ((int) (info.getPercent() * 100)) + "%的" + info.getName());
        }

    }
}
