/*
 * Releases the video in each list row as the row detaches from the window, so players scrolled out
 * of sight are stopped.
 */
package com.cylavio.zhss;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylavio.zhss.util.VideoUtils;

class VideoDetachListener implements RecyclerView.OnChildAttachStateChangeListener {
  final DetailVideosFragment fragment;

  VideoDetachListener(DetailVideosFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChildViewAttachedToWindow(View view) {
  }

  @Override
  public void onChildViewDetachedFromWindow(View view) {
    // Looks up the player by the R.id.video id inside the detached row.
    VideoUtils.releaseVideo(view, R.id.video);
  }
}
