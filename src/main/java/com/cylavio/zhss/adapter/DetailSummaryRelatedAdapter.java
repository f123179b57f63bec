/*
 * Binds related-object rows with a title, a summary, a tag flow and an optional image card. Each
 * bind builds a new label adapter for the item's tags and a new click listener that receives this
 * adapter and the item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.view.LineFlowLayout;

import java.util.List;

public class DetailSummaryRelatedAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.ImpRelObjectsBean.ObjectsBeanXXX, BaseViewHolder> {

    public DetailSummaryRelatedAdapter(@LayoutRes int layoutResId, @Nullable List<DetailDataEntity.BodyBean.ImpRelObjectsBean.ObjectsBeanXXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.ImpRelObjectsBean.ObjectsBeanXXX item) {
        TextView title = helper.getView(R.id.tv_title_related);
        title.setText(item.obj_name);
        TextView info = helper.getView(R.id.tv_info_related);
        info.setText(item._summary);

        LineFlowLayout line_layout = helper.getView(R.id.fl_related_label);
        // The tag flow gets a fresh DetailSummaryLabelAdapter on every bind, so a recycled row
        // shows only the current item's tags.
        line_layout.setAdapter(new DetailSummaryLabelAdapter(DetailSummaryRelatedAdapter.this, mContext, item.tags));
        // setGone(id, true) shows the image card and false hides it. Only the first image is
        // loaded, and an empty or null list hides the card so no stale image is visible.
        if(item.image!=null&&item.image.size()>0){
            helper.setGone(R.id.cd_img_related,true);
            ImageView img = helper.getView(R.id.iv_img_related);
            ImageLoader.loadImage(mContext, img, item.image.get(0));
        }
        else{
            helper.setGone(R.id.cd_img_related,false);
        }
        // A new listener holding this item replaces the one from any previous bind of the recycled
        // row.
        helper.itemView.setOnClickListener(new DetailSummaryRelatedItemClickListener(DetailSummaryRelatedAdapter.this,item));

    }
}
