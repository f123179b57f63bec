/*
 * Supplies the full-screen preview pages for the fragment's imagePaths, one inflated page per
 * position holding the image and a selection checkbox. Each checkbox starts from
 * fragment.selectedPaths and reports through ImageSwitcherCheckListener, while the image loads
 * asynchronously through the fragment's ImageLoader.
 */
package com.cylavio.zhss.takephoto;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cylavio.zhss.R;

/*************************************************************/
//总页面适配器
/*************************************************************/
class ImageSwitcherPagerAdapter extends PagerAdapter {
    ImageSwitcherFragment fragment;

    ImageSwitcherPagerAdapter(ImageSwitcherFragment fragment) {
        this.fragment = fragment;
    }


    //页面的实例化方法
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String path = fragment.imagePaths.get(position);
        View inflate = fragment.inflater.inflate(R.layout.item_image_switcher, null);
        ImageView img = (ImageView) inflate.findViewById(R.id.img_switcher_image);
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.ch_switcher_isSelected);
        // The state is set before the listener is attached, so restoring it does not count as a
        // user selection.
        checkBox.setChecked(fragment.selectedPaths.contains(fragment.imagePaths.get(position)));
        checkBox.setOnCheckedChangeListener(new ImageSwitcherCheckListener(this,path));
        fragment.imageLoader.loadImage(img, fragment.imagePaths.get(position));
        container.addView(inflate);
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity and destroyItem casts it back to a View.
        return inflate;
    }

    //页数
    @Override
    public int getCount() {
        return fragment.imagePaths.size();
    }

    //页面文件和对象是否是同一个
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;

    }

    //页面移除时的回调
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
