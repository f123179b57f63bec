/*
 * Binds related objects into tiles showing the object's image, its name and a second name field.
 * The tile container is sized by SquareLinearLayout, and a click on it is passed, with the item,
 * to HotSearchImpRelClickListener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.HotSearchEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class HotSearchImpRelAdapter extends BaseQuickAdapter<HotSearchEntity.ImpRelObjectsBean.ObjectsBean, BaseViewHolder> {

    public HotSearchImpRelAdapter(@LayoutRes int layoutResId, @Nullable List<HotSearchEntity.ImpRelObjectsBean.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchEntity.ImpRelObjectsBean.ObjectsBean item) {
        SquareLinearLayout impRelSql = helper.getView(R.id.imp_rel_sql);
        // The scale is set on each bind before the image loads into the tile.
        impRelSql.setWidthHeightScale(1.32f);
        ImageView impRelImg = helper.getView(R.id.imp_rel_iv);
        ImageLoader.loadImage(mContext,impRelImg, item.image);
        helper.setText(R.id.imp_rel_name_tv, item.obj_name);
        helper.setText(R.id.tv_item_cname, item.c_name);
        // The listener sits on the tile container, so a click anywhere on the tile counts, not
        // just on the image.
        impRelSql.setOnClickListener(new HotSearchImpRelClickListener(this, item));
    }
}
