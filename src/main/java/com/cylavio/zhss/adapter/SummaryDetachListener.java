/*
 * Watches a summary view's window attachment and only acts on detach, when it passes the view to
 * the video release helper.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.R;
import com.cylavio.zhss.util.VideoUtils;

class SummaryDetachListener implements View.OnAttachStateChangeListener {
                final DetailSummaryNewAdapter summaryAdapter;

                SummaryDetachListener(final DetailSummaryNewAdapter summaryAdapter) {
                    this.summaryAdapter = summaryAdapter;
                }

                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // The view and the player's id are handed over so that the player inside the
                    // detached view can be found and released. Attaching again does nothing.
                    VideoUtils.releaseVideo(v, R.id.video_jzvd);
                }
            }
