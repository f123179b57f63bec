/*
 * When a row of SearchCollectActivity's list is detached from the window, it releases the video
 * view with id video_object_iv inside that row through VideoUtils. Attaching a row does nothing.
 */
package com.cylavio.zhss;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylavio.zhss.util.VideoUtils;

class SearchCollectAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

  private final SearchCollectActivity activity;

  SearchCollectAttachListener(SearchCollectActivity searchcollectactivity) {
    this.activity = searchcollectactivity;
  }

  @Override
  public void onChildViewDetachedFromWindow(View p0) {
    VideoUtils.releaseVideoView(p0, R.id.video_object_iv);
  }

  @Override
  public void onChildViewAttachedToWindow(View p0) {

  }
}
