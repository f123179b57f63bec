/*
 * Pages a list of music groups for a ViewPager, with one page per group. Each page is a new
 * RecyclerView showing its group through MusicAdapter in a three-column grid. The view itself is
 * the page key, so isViewFromObject compares by identity and destroyItem removes that same view.
 * getCount reads the list passed in, so the caller can fill it after construction and then call
 * notifyDataSetChanged.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.MusicEntity;

import java.util.List;

public class MainChannelAudioPagerAdapter extends PagerAdapter {
  private Context context;

  private List<List<MusicEntity>> groups;

  public MainChannelAudioPagerAdapter(Context context, List<List<MusicEntity>> groups) {
    this.context = context;
    this.groups = groups;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return groups.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    RecyclerView recyclerView = new RecyclerView(context);
    MusicAdapter adapter = new MusicAdapter(R.layout.item_main_channel_audio, groups.get(position));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    container.addView(recyclerView);
    return recyclerView;
  }

  @Override public boolean isViewFromObject(View view, Object o) {
    return view == o;
  }
}
