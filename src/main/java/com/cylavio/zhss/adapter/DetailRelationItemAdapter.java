/*
 * Binds each related object as a grid tile showing its image, category name and object name. A
 * click listener is built from the adapter and the item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailRelationEntity;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

public class DetailRelationItemAdapter extends BaseQuickAdapter<DetailRelationEntity.BodyBean.DataBean.ObjectsBean, BaseViewHolder> {

    public DetailRelationItemAdapter(@LayoutRes int layoutResId, @Nullable List<DetailRelationEntity.BodyBean.DataBean.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailRelationEntity.BodyBean.DataBean.ObjectsBean item) {

        ImageView iv = helper.getView(R.id.iv_img_content);
        ImageLoader.load(mContext, iv, item._img);
        // setGone with true makes the category label visible before its text is filled.
        helper.setGone(R.id.tv_item_text, true);
        helper.setText(R.id.tv_item_text, item.c_name);
        helper.setText(R.id.tv_name_content, item.obj_name);

        // The listener is replaced on every bind, so a recycled tile never keeps the previous
        // item's click target.
        helper.itemView.setOnClickListener(new DetailRelationItemClickListener(this, item));
    }
}
