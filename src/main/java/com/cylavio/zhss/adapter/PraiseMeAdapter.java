/*
 * Binds the list of praise notices. Each row shows the liker's name, avatar and time, the praised
 * object's name, an optional object image and the content text. The content area gets a click
 * handler that holds the item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.PraiseMeEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;

import java.util.List;

public class PraiseMeAdapter extends BaseQuickAdapter<PraiseMeEntity.DataBean, BaseViewHolder> {
    public PraiseMeAdapter(@LayoutRes int layoutResId, @Nullable List<PraiseMeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseMeEntity.DataBean item) {
        helper.setText(R.id.tv_username, item.user_info.username);
        // ctime is shown exactly as received, unlike the letter lists, which pass it through
        // DateUtils.normalizeDateTime.
        helper.setText(R.id.tv_c_time, item.ctime);
        ImageView objImg = helper.getView(R.id.iv_object);
        ImageView commentHead = helper.getView(R.id.iv_user_avatar);
        helper.setText(R.id.tv_obj_name, item.obj_name);
        // The avatar goes through loadImage here, while the letter lists use loadAvatar.
        ImageLoader.loadImage(this.mContext, commentHead, item.user_info.avator);
        // The object image is made visible only for a non-empty _img. Otherwise it is hidden.
        if (!(item._img == null || TextUtils.isEmpty(item._img))) {
            objImg.setVisibility(View.VISIBLE);
            // _img is passed through ImageUrlUtil.resourceUrl before loading, rather than being
            // loaded as it stands.
            ImageLoader.loadImage(this.mContext, objImg, ImageUrlUtil.resourceUrl(item._img));
        } else {
            objImg.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_commit_content, item.content);
        ((LinearLayout) helper.getView(R.id.ll_content)).setOnClickListener(new PraiseMeClickListener(this, item));
    }
}
