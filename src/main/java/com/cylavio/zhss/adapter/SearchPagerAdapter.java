/*
 * Pages one fragment per tab from a fragment list and a matching title list, and builds a custom
 * view for each tab from its title. updateData swaps both lists. Because getItemPosition always
 * returns POSITION_NONE, every existing page is then treated as removed and rebuilt from the new
 * fragments. NullPointerExceptions thrown while the pager finishes an update are caught and logged
 * instead of thrown again.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.bean.TitleBean;
import com.cylavio.zhss.util.DensityUtils;

import java.util.List;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<TitleBean> titles;

    public SearchPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<TitleBean> titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }


    /**
     * The view is inflated with the application context and no parent. Its root layout is given
     * RelativeLayout params with wrap-content width and a fixed 20dp height.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.layout_tab_search, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_title);
        TextView number = (TextView) v.findViewById(R.id.tv_tab_number);
        String title = titles.get(position).title;

        LinearLayout item = v.findViewById(R.id.search_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 20));
        item.setLayoutParams(params);

        tv.setText(title);

        return v;
    }

    /**
     * Only a NullPointerException from the base class is caught here. Every other exception still
     * propagates.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            Log.e("Catch", nullPointerException.getMessage());
        }
    }

    @Override
    public int getCount() {
        // The page count comes from titles, but getItem indexes fragments. fragments must
        // therefore hold at least as many entries as titles.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Both references are replaced before notifyDataSetChanged is called, so the pager never sees
     * one new list paired with one old list.
     */
    public void updateData(List<Fragment> fragments, List<TitleBean> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    /**
     * Returning POSITION_NONE for every page makes the ViewPager drop all current pages on each
     * notifyDataSetChanged. The state adapter then asks getItem again, so fragments passed to
     * updateData actually appear.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
