/*
 * Shows a grid of images and opens a full-screen Diooto viewer at the tapped image. The viewer
 * reads its addresses from urls, which buildUrls fills from the constructor's list by passing each
 * entry through ImageUrlUtil.resourceUrl. The grid cells load the raw item URLs instead. urls
 * changes only when buildUrls is called, so after the list changes it must be called again to keep
 * viewer indexes in line with adapter positions.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.interfaces.CircleIndexIndicator;

public class DetailImagesDetailAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {

    private RecyclerView recyclerView;

    /**
     * Parallel to the adapter data: index i holds the viewer address of item i. It stays null when
     * the constructor got a null or empty list.
     */
    private String[] urls;

    public DetailImagesDetailAdapter(@LayoutRes int layoutResId, @Nullable List<ImageEntity> data, RecyclerView recyclerView) {
        super(layoutResId, data);
        if (data != null) {
            buildUrls(data);
        }
        this.recyclerView = recyclerView;
    }

    // 打开大图浏览，从点击的位置开始
    private void openViewer(int position, int rid) {
        new Diooto(mContext)
                .indicatorVisibility(0)
                .urls(urls)
                .type(DiootoConfig.PHOTO)
                .fullscreen(true)
                .setIndicator(new CircleIndexIndicator())
                .position(position)
                .views(recyclerView, rid)
                .start();
    }

    /**
     * A null or empty list leaves the previous array unchanged. Otherwise the array is replaced;
     * for example, three items give a new three-entry array.
     */
    public void buildUrls(List<ImageEntity> data) {
        if (data != null && data.size() > 0) {
            urls = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                urls[i] = ImageUrlUtil.resourceUrl(data.get(i).getUrl());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageEntity item) {
        ImageView img = helper.getView(R.id.img);
        SquareLinearLayout square_layout = helper.getView(R.id.square_layout);
        square_layout.setWidthHeightScale((float) 1.2);
        ImageLoader.load(mContext, img, item.getUrl());
        img.setOnClickListener(v -> {
            // The position is read at click time, not bind time, so a reused holder opens the
            // image it currently shows. recyclerView and the view id are passed to the viewer
            // along with it.
            openViewer(helper.getAdapterPosition(), R.id.img);
        });
    }
}
