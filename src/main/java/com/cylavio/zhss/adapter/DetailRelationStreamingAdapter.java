/*
 * Binds related objects as list rows with an optional thumbnail, a title, a summary of up to five
 * lines and a category name. Tapping the row opens the detail screen through Navigator, using the
 * item's name.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailRelationEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.Navigator;

import java.util.List;

public class DetailRelationStreamingAdapter extends BaseQuickAdapter<DetailRelationEntity.BodyBean.DataBean.ObjectsBean, BaseViewHolder> {

    public DetailRelationStreamingAdapter(int layoutResId, @Nullable List<DetailRelationEntity.BodyBean.DataBean.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailRelationEntity.BodyBean.DataBean.ObjectsBean item) {

        // An _img made only of digits counts as having no image, so the thumbnail is hidden. Any
        // other value shows the thumbnail and loads that image into it.
        if (TextUtils.isDigitsOnly(item._img)) {
            helper.setGone(R.id.iv_img_related, false);
        } else {
            helper.setGone(R.id.iv_img_related, true);
            ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_img_related), item._img);
        }
        helper.setText(R.id.tv_title_related, item.obj_name);
        TextView textView = helper.getView(R.id.tv_info_related);
        // Caps the summary at five lines before the text is set.
        textView.setMaxLines(5);
        helper.setText(R.id.tv_info_related, item._summary);
        // The label frame is hidden for every row in this adapter.
        helper.setGone(R.id.fl_related_label, false);

        // The lambda captures this bind's item, so a recycled row opens the object it now shows.
        helper.getView(R.id.related_layout).setOnClickListener(v -> Navigator.openDetail(mContext,item.name));

        helper.setGone(R.id.tv_item_cname, true);
        helper.setText(R.id.tv_item_cname, item.c_name);

    }
}
