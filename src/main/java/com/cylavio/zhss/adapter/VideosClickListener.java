/*
 * Forwards a click to the adapter's see-all callback with the key "videos", identifying the video
 * section to the receiver.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class VideosClickListener implements android.view.View.OnClickListener
{

    final DetailSummaryNewAdapter adapter;

    VideosClickListener(DetailSummaryNewAdapter detailsummarynewadapter)
    {
        adapter = detailsummarynewadapter;
    }

    @Override
    public void onClick(View view)
    {
        adapter.seeAllListener.onSeeAll("videos");
    }
}
