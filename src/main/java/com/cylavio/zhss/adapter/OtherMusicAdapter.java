/*
 * Binds a list of music entries. Each row gets a fixed music icon when the entry has an audio URL
 * and the empty-image placeholder when it does not, plus the entry's title. No click handling is
 * set here.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.MusicEntity;

import java.util.List;

public class OtherMusicAdapter extends BaseQuickAdapter<MusicEntity, BaseViewHolder> {
    public OtherMusicAdapter(@LayoutRes int layoutResId, @Nullable List<MusicEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicEntity item) {
        ImageView music = helper.getView(R.id.iv_other_music);
        // The audio URL itself is never loaded; it only decides between icon_music and img_empty.
        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(item.getAudioUrl())) {
            GlideUtils.with2(this.mContext).load(Integer.valueOf(R.mipmap.icon_music))
                    .placeholder(R.mipmap.img_empty).thumbnail(0.1f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop().into(music);
        } else {
            GlideUtils.with2(this.mContext).load(Integer.valueOf(R.mipmap.img_empty)).centerCrop().into(music);
        }
        helper.setText(R.id.tv_other_music, item.getTitle());
    }
}
