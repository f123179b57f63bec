/*
 * Backs a fragment ViewPager with parallel lists of fragments and tab titles, which updateData
 * replaces together. getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged
 * drops every existing page and rebuilds the pages from the current lists.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                            List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    /**
     * 更新ViewPager的布局
     */
    public void updateData(List<Fragment> newFragments, List<String> newTitles){
        this.fragments=newFragments;
        this.titles=newTitles;
        this.notifyDataSetChanged();
    }
    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException thrown by the base class's update is caught and logged under the
        // tag Catch instead of propagating.
        try {
            super.finishUpdate(container);
        }catch(NullPointerException e){
            Log.e("Catch", String.valueOf(e.getMessage()));
        }
    }
    @Override
    public int getCount() {
        // The page count follows the title list, so the fragment list must be at least as long, or
        // getItem throws for the extra positions.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    //数据变化时重新创建所有页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
