/*
 * Supplies a ViewPager with one ImageView per ImageEntity, each padded 8dp top and bottom and
 * given a placeholder before ImageLoader fits the entity's URL into it. Pages are created in
 * instantiateItem and removed in destroyItem. Because the view itself is returned as the page key,
 * isViewFromObject compares by identity. Clicks go to an ImagePagerClickListener that carries the
 * adapter and the page position.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

public class MainChannelImgPagerAdapter extends PagerAdapter {
    Context context;
    List<ImageEntity> imageEntities;

    public MainChannelImgPagerAdapter(Context context, List<ImageEntity> imageEntities) {
        this.context = context;
        this.imageEntities = imageEntities;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageEntities.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        imageView.setPadding(0, DensityUtils.dp2px(context, 8), 0, DensityUtils.dp2px(context, 8));
        // With full width and wrap_content height, adjusting view bounds lets the view's height
        // follow the drawable's aspect ratio.
        imageView.setAdjustViewBounds(true);
        // The empty placeholder is set before the URL load is requested, so the page shows it
        // until a loaded image replaces it.
        imageView.setImageResource(R.mipmap.img_empty);
        ImageLoader.displayFitted(context, imageView, imageEntities.get(position).getUrl());
        imageView.setOnClickListener(new ImagePagerClickListener(this, position));
        container.addView(imageView);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
