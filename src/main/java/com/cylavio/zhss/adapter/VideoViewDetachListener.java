/*
 * Attach-state listener that releases the video player with id video_jzvd inside a view when that
 * view leaves the window; attaching does nothing.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.R;
import com.cylavio.zhss.util.VideoUtils;

class VideoViewDetachListener implements View.OnAttachStateChangeListener {
    final DetailSummaryAdapter adapter;

    VideoViewDetachListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    public void onViewDetachedFromWindow(View view) {
        VideoUtils.releaseVideo(view, R.id.video_jzvd);
    }

    public void onViewAttachedToWindow(View view) {

    }
}
