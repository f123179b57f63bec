/*
 * Binds concept-map entries as single text rows whose selected state mirrors each item's click
 * flag.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;

import java.util.List;

public class MapConceptAdapter extends BaseQuickAdapter<TextEntity, BaseViewHolder> {

    public MapConceptAdapter(@LayoutRes int layoutResId, @Nullable List<TextEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {

        //设置概念地图名称
        if (!"null".equals(item.getName())) {
            // A name equal to the string "null" counts as missing, and the row shows the item's
            // number converted to text instead.
            helper.setText(R.id.tv_concept_map, item.getName());
        } else {
            helper.setText(R.id.tv_concept_map, item.getNumber() + "");
        }
        // The selected state is set in both branches, so a recycled row never keeps the previous
        // item's selected look.
        if (item.isClick()) {
            helper.getView(R.id.tv_concept_map).setSelected(true);
        } else {
            helper.getView(R.id.tv_concept_map).setSelected(false);
        }
    }
}
