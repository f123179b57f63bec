/*
 * Pages through the hosting activity's image list as zoomable photo views, one view per page, each
 * loading its image from a resource URL with a placeholder. The pager calls instantiateItem and
 * destroyItem as pages come and go, and the returned view itself serves as the page key.
 */
package com.cylavio.zhss;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.util.ImageUrlUtil;

class BigImagePagerAdapter extends PagerAdapter {
    final BigImageActivity activity;

    BigImagePagerAdapter(BigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built on every call, so a page that is revisited loads its image again.
        PhotoView img = new PhotoView(activity);
        img.setOnClickListener(new PhotoClickListener(this));
        img.enable();
        GlideUtils.with(activity)
                .load(ImageUrlUtil.resourceUrl(((ImageEntity) activity.imageList.get(position)).getUrl()))
                .placeholder(R.mipmap.img_empty)
                .into(img);
        container.addView(img);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }


    @Override
    public int getCount() {
        return activity.imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the same view it added to
        // the container.
        return view == object;
    }
}
