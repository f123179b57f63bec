/*
 * Opens BigImageActivity on a click, passing the adapter's whole image list and the clicked page's
 * index so the viewer starts on that image.
 */
package com.cylavio.zhss.adapter;

import android.content.Intent;
import android.view.View;

import com.cylavio.zhss.BigImageActivity;

import java.io.Serializable;

class ImagePagerClickListener implements View.OnClickListener {
    final MainChannelImgPagerAdapter adapter;
    final int position;

    ImagePagerClickListener(MainChannelImgPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, BigImageActivity.class);
        // The list is cast to Serializable, so its runtime type must implement that interface.
        intent.putExtra("images", (Serializable) adapter.imageEntities);
        intent.putExtra("position", position);
        // NEW_TASK lets the adapter's context start the activity even when that context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
