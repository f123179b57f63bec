/*
 * Draws one option in a filter grid. It shows the option's name, and its look depends on whether
 * the option is selected. An item whose selected value is the string "0" is drawn as unselected:
 * no tick image, the unselected background and black text. Any other value is drawn as selected:
 * the tick image is shown, with the selected background and orange text.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.FilterBean;

import java.util.List;

public class SearchFilterSelectAdapter extends BaseQuickAdapter<FilterBean.FilterItemBean, BaseViewHolder> {


    public SearchFilterSelectAdapter(int layoutResId, @Nullable List<FilterBean.FilterItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean.FilterItemBean item) {
        RelativeLayout layout = helper.getView(R.id.select_back_layout);
        helper.setText(R.id.select_tv, item.name);
        // selected must not be null, because equals is called on it. Only the exact string "0"
        // counts as unselected, so a value like "false" or "" is drawn as selected.
        if (item.selected.equals("0")) {
            // In this library, setGone(id, false) sets the view to GONE, which hides the tick
            // image and frees its space.
            helper.setGone(R.id.select_img, false);
            layout.setBackgroundResource(R.drawable.filter_not_selected_shape);
            helper.setTextColor(R.id.select_tv,mContext.getResources().getColor(R.color.black));
        } else {
            helper.setGone(R.id.select_img, true);
            layout.setBackgroundResource(R.drawable.filter_selected_shape);
            helper.setTextColor(R.id.select_tv,mContext.getResources().getColor(R.color.orange));
        }


    }


}
