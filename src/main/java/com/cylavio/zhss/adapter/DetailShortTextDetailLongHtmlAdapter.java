/*
 * Binds short-text entries as link cards, each with a title, a summary, an optional first image
 * and its search URL as text. Tapping the link area passes the adapter and the item to
 * DetailShortTextLinkClickListener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailShortTextEntity;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

public class DetailShortTextDetailLongHtmlAdapter extends BaseQuickAdapter<DetailShortTextEntity.BodyBean.ObjectsBean, BaseViewHolder> {

    public DetailShortTextDetailLongHtmlAdapter(int layoutResId, @Nullable List<DetailShortTextEntity.BodyBean.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailShortTextEntity.BodyBean.ObjectsBean item) {

        helper.setText(R.id.tv_title_news_one, item.title);
        helper.setText(R.id.tv_text_news_one, item._summary);

        ImageView iv = helper.getView(R.id.html_image_iv);
        // Only the first image is used. A null or empty list hides the view, so a recycled card
        // does not keep a stale picture.
        if (item.image != null && item.image.size() > 0) {
            iv.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, iv, item.image.get(0));
        } else {
            iv.setVisibility(View.GONE);
        }
        TextView tv = helper.getView(R.id.url_tv);
        tv.setText(item.search_url);
        // Only out_link_ll responds to taps, not the whole card.
        helper.getView(R.id.out_link_ll).setOnClickListener(new DetailShortTextLinkClickListener(this, item));

    }
}
