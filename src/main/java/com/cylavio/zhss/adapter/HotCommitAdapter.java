/*
 * Binds comment entries into list rows: avatar, username, like count, content, formatted time and
 * the praise icon's state. The commenter's user id is compared with the id stored in preferences,
 * so rows by the current user show a delete action and other rows show a message action. Delete,
 * message and praise clicks are registered as child clicks, so they reach whatever item-child
 * click listener the owner sets on this adapter.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.HotCommitEntity;
import com.cylavio.zhss.util.DateUtils;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.PrefsUtils;

import java.util.List;

public class HotCommitAdapter extends BaseQuickAdapter<HotCommitEntity.DataBean, BaseViewHolder> {

    public HotCommitAdapter(@LayoutRes int layoutResId, @Nullable List<HotCommitEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCommitEntity.DataBean item) {
        ImageView imgAvatar = helper.getView(R.id.iv_user_avatar);

        String avator = item.user.avator;
        // The stored avatar value is turned into a loadable address by ImageUrlUtil.resourceUrl
        // before Glide loads it, cropped to fill the view.
        GlideUtils.with2(mContext).load(ImageUrlUtil.resourceUrl(avator))
                .placeholder(R.mipmap.img_empty)

                .thumbnail(0.1f)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(imgAvatar);

        helper.setText(R.id.tv_commit_title,item.user.username);
        helper.setText(R.id.tv_praise_num,item.like_num);
        helper.setText(R.id.tv_commit_content,item.content);
        helper.setText(R.id.tv_time,DateUtils.normalizeDateTime(item.ctime));

        ImageView ivPraise=helper.getView(R.id.iv_praise);
        // Selected state is set in both branches because recycled rows keep the previous item's
        // state.
        if (item.user_digg){
            ivPraise.setSelected(true);
        }else {
            ivPraise.setSelected(false);
        }

        // If no user id is stored, the lookup returns null, equals is false, and the row shows the
        // message action.
        if (item.user.user_id.equals(PrefsUtils.getString(mContext, PrefsUtils.userId, (String) null))){
            helper.setGone(R.id.tv_delete,true);
            helper.setGone(R.id.tv_message,false);
            helper.addOnClickListener(R.id.tv_delete);
        }else{
            helper.setGone(R.id.tv_delete,false);
            helper.setGone(R.id.tv_message,true);
            helper.addOnClickListener(R.id.tv_message);
        }

        // Praise clicks are registered on every row, whoever wrote the comment.
        helper.addOnClickListener(R.id.ll_praise);
    }
}
