/*
 * Binds music rows that show a title and cover image. Tapping the cover hands the row's adapter
 * position to MusicItemClickListener. Tapping the add icon hands the MusicEntity itself to
 * MusicKeyClickListener.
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
import com.cylavio.zhss.bean.MusicEntity;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<MusicEntity, BaseViewHolder> {
    List<MusicEntity> songs;
    public MusicAdapter(@LayoutRes int layoutResId, @Nullable List<MusicEntity> data) {
        super(layoutResId, data);
        this.songs = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.item_music_detail_iv);
        // The cover URL is loaded as given, with the empty-image placeholder while loading and a
        // 10% thumbnail first.
        GlideUtils.with2(mContext).load(item.getImageUrl()).placeholder(R.mipmap.img_empty).thumbnail(0.1f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(imageView);

        // The position is captured when the row is bound, so the cover listener carries that value
        // until the row is bound again.
        int position = helper.getAdapterPosition();
        imageView.setOnClickListener(new MusicItemClickListener(this, position));
        ImageView imageViewAdd = helper.getView(R.id.item_music_add_iv);
        imageViewAdd.setOnClickListener(new MusicKeyClickListener(this, item));
    }
}
