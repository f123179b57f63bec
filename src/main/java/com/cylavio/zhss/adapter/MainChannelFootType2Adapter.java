/*
 * Fills the foot-area items of a main channel entry. Each row shows the item's obj_name and, when
 * present, an image. Tapping the row opens the detail page for the item's name, so the text shown
 * and the target opened come from different fields.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.MainChannelEntityNew;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.Navigator;

import java.util.List;

public class MainChannelFootType2Adapter extends BaseQuickAdapter<MainChannelEntityNew.DataBeanX.ContentBean.FootAreaBean.DataBean, BaseViewHolder> {

    public MainChannelFootType2Adapter(@LayoutRes int layoutResId, @Nullable List<MainChannelEntityNew.DataBeanX.ContentBean.FootAreaBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainChannelEntityNew.DataBeanX.ContentBean.FootAreaBean.DataBean item) {
        ImageView footImageView = helper.getView(R.id.foot_2_iv);
        // A null or empty image hides the view as GONE rather than leaving a blank slot. Both
        // branches set visibility, so a recycled row never keeps the previous item's state.
        if (item.image != null && !TextUtils.isEmpty(item.image)) {
            footImageView.setVisibility(View.VISIBLE);
            // The image is loaded only when item.image is non-empty, and its URL goes through
            // ImageUrlUtil.resourceUrl first.
            ImageLoader.load(mContext, footImageView, ImageUrlUtil.resourceUrl(item.image));
        } else {
            footImageView.setVisibility(View.GONE);
        }
        helper.setText(R.id.foot_2_tv, item.obj_name);

        helper.itemView.setOnClickListener(v -> Navigator.openDetail(mContext, item.name));
    }
}
