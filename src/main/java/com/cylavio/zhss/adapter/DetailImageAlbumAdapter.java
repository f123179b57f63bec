/*
 * Shows thumbnails of an image album and marks one selected position with an orange rounded
 * border. The selection is held in selectedPosition. selectedView remembers the container that
 * last got the border, so the border can be cleared when another row takes it. Row clicks go to
 * DetailImageAlbumClickListener, which is given this adapter and the holder.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ImageEntity;

import java.util.List;

/**
 * 图片集相册的Adapter
 */
public class DetailImageAlbumAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {
    public OnImageSelectedListener listener;

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    private View selectedView;

    public DetailImageAlbumAdapter(int layoutResId, @Nullable List<ImageEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Only the new position is rebound. The old highlight is removed in convert, through
     * selectedView, when the new row binds.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageEntity item) {
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        ImageView iv_img_content = helper.getView(R.id.iv_img_content);
        // The thumbnail address is the image URL with _thumbnail appended.
        GlideUtils.with2(mContext).load(item.getUrl() + "_thumbnail").placeholder(R.mipmap.img_empty).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).thumbnail((float) 0.1).centerCrop().into(iv_img_content);
        helper.itemView.setOnClickListener(new DetailImageAlbumClickListener(this, helper));
        if (helper.getLayoutPosition() == selectedPosition) {
            // Skipped when the same container is rebound, so its border is not removed and then
            // set again.
            if (selectedView != null && selectedView != ll_content) {
                selectedView.setBackground(null);
            }

            ll_content.setBackground(mContext.getResources().getDrawable(R.drawable.radius_border_shape_orange_2dp));

            selectedView = ll_content;
        } else {
            // Row views are recycled, so every row that is not selected has its border cleared.
            ll_content.setBackground(null);
        }
    }

    public void setListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnImageSelectedListener {

        void onItemClick(int position);

    }
}
