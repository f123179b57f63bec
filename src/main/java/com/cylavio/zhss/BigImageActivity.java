/*
 * initData reads the images and the start page from the intent, stores the list in imageList,
 * gives this activity to a BigImagePagerAdapter and then turns the pager to that page.
 */
package com.cylavio.zhss;

import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.ImageEntity;

import java.util.List;

/**
 * Full-screen, zoomable pager over the images of a feed card. Extras: "images", the card's list of
 * ImageEntity, and "position", the page to open on.
 */
public class BigImageActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Read live by BigImagePagerAdapter, one page per entry.
     */
    List<ImageEntity> imageList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        imageList = (List<ImageEntity>) getIntent().getSerializableExtra("images");
        // Opens on the first page when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);
        // imageList is assigned first, because the adapter reads it.
        viewPager.setAdapter(new BigImagePagerAdapter(this));
        // Comes after setAdapter, because without an adapter the page could not be applied.
        viewPager.setCurrentItem(position);
    }

    /**
     * The back arrow and a tap on any image close the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRelease() {

    }
}
