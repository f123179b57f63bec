/*
 * Pages through a list of hot-search videos, one page per video. Each page is inflated from the
 * video layout, its player is given the video's resource URL and title, and the page view is added
 * to the pager. The pager holds the list it was given, so the page count follows its size.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.HotSearchEntity;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.VideoUtils;

import java.util.List;

public class HotSearchVideoPagerAdapter extends PagerAdapter {
    List<HotSearchEntity.VideoBean.ObjectsBeanXX> videos;
    private Context context;

    public HotSearchVideoPagerAdapter(Context context, List<HotSearchEntity.VideoBean.ObjectsBeanXX> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough to match a view to its page.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView done in instantiateItem. Without it, removed pages would stay in the
        // container.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        HotSearchEntity.VideoBean.ObjectsBeanXX videosBean = videos.get(position);
        // Inflated without a parent, so the view has to be added to the container by hand below.
        View view = View.inflate(context, R.layout.item_summary_detail_video, null);
        VideoUtils.setVideo((JzvdStd) view.findViewById(R.id.video_jzvd), ImageUrlUtil.resourceUrl(videosBean.link), videosBean.title);
        container.addView(view);
        return view;
    }
}
