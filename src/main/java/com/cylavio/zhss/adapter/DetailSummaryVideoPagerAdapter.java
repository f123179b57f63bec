/*
 * Pages a list of videos in a ViewPager. Each position inflates an item_summary_detail_video page
 * and sets its JzvdStd player to the video's link and title. Pages are not reused: destroyItem
 * detaches the view, and instantiateItem inflates a fresh one.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.VideoDataBean;
import com.cylavio.zhss.util.VideoUtils;

import java.util.List;

/**
 * 摘要页视频 viewpageAdapter
 */
public class DetailSummaryVideoPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * The list is held by reference and getCount reads its current size, so outside changes need
     * notifyDataSetChanged on this adapter.
     */
    List<VideoDataBean> videos;

    public DetailSummaryVideoPagerAdapter(Context context, List<VideoDataBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so an identity check
        // matches page to key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final VideoDataBean video = videos.get(position);
        // The page is inflated with a null parent and then added to the container by hand below.
        View view = View.inflate(context, R.layout.item_summary_detail_video, null);
        final JzvdStd video_jzvd = view.findViewById(R.id.video_jzvd);
        VideoUtils.setUpVideo(video_jzvd, video.getLink(), video.title);
        container.addView(view);
        return view;
    }

}
