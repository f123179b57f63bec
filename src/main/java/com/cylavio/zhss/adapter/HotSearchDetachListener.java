/*
 * Attach-state listener for hot-search rows. It releases the video player with id video_jzvd
 * inside a view once that view leaves the window; attaching does nothing.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.R;
import com.cylavio.zhss.util.VideoUtils;

class HotSearchDetachListener implements View.OnAttachStateChangeListener {
    final HotSearchAdapter adapter;

    HotSearchDetachListener(HotSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        VideoUtils.releaseVideo(v, R.id.video_jzvd);
    }
}
