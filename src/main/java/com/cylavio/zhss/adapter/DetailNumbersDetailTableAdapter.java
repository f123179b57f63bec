/*
 * Binds the rows of a numbers table as selectable tabs, each showing a name and a number taken
 * from the item's text. The row at selectedPosition gets an orange background and white text. The
 * others get a white background, a black name and an orange number. selectedView keeps the
 * container last highlighted so its background can be reset when another row binds as selected.
 * setSelectedPosition refreshes no row, so callers must notify the adapter for the change to show.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailNumbersEntity;

import java.util.List;

public class DetailNumbersDetailTableAdapter extends BaseQuickAdapter<DetailNumbersEntity.BodyBean.TableBean.ObjectsBean, BaseViewHolder> {

    private int selectedPosition;
    private View selectedView;

    public DetailNumbersDetailTableAdapter(@LayoutRes int layoutResId, @Nullable List<DetailNumbersEntity.BodyBean.TableBean.ObjectsBean> data) {
        super(layoutResId, data);
        // The first row is selected until setSelectedPosition is called.
        selectedPosition = 0;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailNumbersEntity.BodyBean.TableBean.ObjectsBean item) {
        LinearLayout table_item = helper.getView(R.id.table_item);
        TextView table_name = helper.getView(R.id.table_name);
        TextView table_num = helper.getView(R.id.table_num);
        table_name.setText(item.c_name);
        // The number is the text with every occurrence of the name removed; for example, text
        // 北京123 with name 北京 gives 123. With an empty name the number view is left as it was.
        if(!TextUtils.isEmpty(item.c_name)) {
            String num_str = item.text.replace(item.c_name, "");
            table_num.setText(num_str);
        }
        if (helper.getLayoutPosition() == selectedPosition) {
            // Resets the previously highlighted container to the white background, unless it is
            // the same view being rebound.
            if (selectedView != null && selectedView != table_item) {
                selectedView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_3dp, null));
                table_name.setTextColor(mContext.getResources().getColor(R.color.black));
                table_num.setTextColor(mContext.getResources().getColor(R.color.color_ff6b00));
            }
            table_item.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f8b617_3dp, null));
            table_name.setTextColor(mContext.getResources().getColor(R.color.white));
            table_num.setTextColor(mContext.getResources().getColor(R.color.white));
            selectedView = table_item;
        } else {
            // Rows that are not selected are fully reset because row views are recycled.
            table_item.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_3dp, null));
            table_name.setTextColor(mContext.getResources().getColor(R.color.black));
            table_num.setTextColor(mContext.getResources().getColor(R.color.color_ff6b00));
        }
    }
}
