/*
 * Pages groups of videos in a ViewPager, turning each inner list into a two-column RecyclerView
 * grid. Each page gets its own PlayerAdapter, whose data is that page's entities. That adapter is
 * also given the flattened list of every page and the page index.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.PlayerEntity;

import java.util.ArrayList;
import java.util.List;

public class MainChannelVideoPagerAdapter extends PagerAdapter {
    private Context context;
    private List<List<PlayerEntity>> pages;


    public MainChannelVideoPagerAdapter(Context context, List<List<PlayerEntity>> data) {
        this.context = context;
        this.pages = data;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // 创建一个recyclerView
        RecyclerView recyclerView = new RecyclerView(context);

        //目标数据源
        List<PlayerEntity> playerEntities = new ArrayList<>();
        //合并数据源
        for (int i = 0; i < pages.size(); i++)
            playerEntities.addAll(pages.get(i));

        //对recyclerView进行操作
        PlayerAdapter playerAdapter = new PlayerAdapter(R.layout.item_main_channel_video, pages.get(position));
        //设置数据源
        playerAdapter.setPlayerList(playerEntities);
        //设置当前页的位置
        playerAdapter.setSelectedPosition(position);
        // Example: for pages [[a, b], [c, d]] at position 1, the adapter's data is [c, d], its
        // player list is [a, b, c, d] and its selected position is 1. The flattened list is
        // rebuilt each time a page is created.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(playerAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        container.addView(recyclerView);

        // Returning the RecyclerView as the page key lets isViewFromObject match it by identity
        // and lets destroyItem remove it directly.
        return recyclerView;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
