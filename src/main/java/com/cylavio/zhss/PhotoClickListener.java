/*
 * Makes a tap anywhere on a page act like the back arrow.
 */
package com.cylavio.zhss;

import android.view.View;

/**
 * A tap on a zoomable page closes the big-image screen, like its back arrow.
 */
class PhotoClickListener implements View.OnClickListener {
    final BigImagePagerAdapter adapter;

    PhotoClickListener(BigImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reaches the activity through the adapter's activity field, so every page shares one
        // close handler.
        adapter.activity.onClick();
    }
}
