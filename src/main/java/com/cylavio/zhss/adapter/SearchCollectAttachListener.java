/*
 * Releases the video player inside a collected-search row when that row's view is detached from
 * the window. Nothing is done on attach, so only detachment has an effect.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.R;
import com.cylavio.zhss.util.VideoUtils;

class SearchCollectAttachListener implements View.OnAttachStateChangeListener {
    final SearchCollectAdapter adapter;

    SearchCollectAttachListener(SearchCollectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The player is looked up by video_jzvd inside the detached view, so rows must use a
        // layout with that id.
        VideoUtils.releaseVideo(v, R.id.video_jzvd);
    }
}
