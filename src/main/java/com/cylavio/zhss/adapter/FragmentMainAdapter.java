/*
 * Supplies the main pager. The page count and each tab title come from the titles array, while
 * each page's fragment comes from MainPageFactory.create with the same position, so the array's
 * order has to line up with the factory's positions.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cylavio.zhss.util.MainPageFactory;

public class FragmentMainAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public FragmentMainAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return MainPageFactory.create(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
