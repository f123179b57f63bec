/*
 * Pages a list of images in a ViewPager. Each page is an item_pager_detail_title layout whose
 * image view loads the entity's URL through Glide. instantiateItem takes a page from viewCache
 * when the cache has one, and otherwise inflates a page and loads its image. destroyItem clears
 * the Glide request and detaches the view.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ImageEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * 图片页面显示 ViewpageAdapter。
 */
public class DetailTitlePagerAdapter extends PagerAdapter {
    /**
     * A view taken from this cache is added back as it is, with no new image load for the new
     * position.
     */
    LinkedList<View> viewCache = new LinkedList<>();
    private List<ImageEntity> imageEntities;
    Context context;

    public DetailTitlePagerAdapter(Context context, List<ImageEntity> imgList) {
        this.imageEntities = imgList;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object;
        // A null object ends the method without touching the container.
        if (view == null) {
            return;
        }
        // Glide's clear cancels any pending load for the view before the view leaves the
        // container.
        GlideUtils.with2(context).clear(view);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return imageEntities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        ImageView image;
        // getFirst followed by removeFirst hands out the view at the head of the cache.
        if (viewCache.size() > 0) {
            view = viewCache.getFirst();
            viewCache.removeFirst();
        } else {
            view = View.inflate(context, R.layout.item_pager_detail_title, null);
            image = view.findViewById(R.id.iv_detail_title_item);
            // The image is chosen by position, so only freshly inflated pages get the picture for
            // their own position.
            ImageEntity img = imageEntities.get(position);
            // Glide shows the placeholder, then a 10% thumbnail, then the full image
            // center-cropped, and keeps the decoded resource in its disk cache.
            GlideUtils.with2(context)
                    .load(img.getUrl())
                    .placeholder(R.mipmap.img_empty)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .thumbnail(0.1f)
                    .centerCrop()
                    .into(image);
        }
        // The view is added in both branches, and the same view is returned for isViewFromObject
        // to match.
        container.addView(view);
        return view;
    }
}
