/*
 * Watches the rows of MainChannelFragment's RecyclerView. When a row is detached from the window,
 * it passes the row to VideoUtils.release along with the view id video_object_iv. Attaching a row
 * does nothing.
 */
package com.cylavio.zhss;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylavio.zhss.util.VideoUtils;

class MainChannelAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final MainChannelFragment fragment;

    MainChannelAttachListener(MainChannelFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        VideoUtils.release(view, R.id.video_object_iv);
    }
}
