/*
 * Supplies the pages of a detail ViewPager from two parallel lists: fragments gives the page at
 * each position, and pageStructures gives the count and the titles. updateData swaps both lists
 * and notifies the pager. Because getItemPosition returns POSITION_NONE, the pager then drops
 * every existing page and shows the new fragments. createTabView builds a custom tab view for one
 * position, a quarter of the screen wide.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.DensityUtils;

import java.util.List;

public class DetailPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    private List<DetailDataEntity.PageStructureBean> pageStructures;

    public DetailPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<DetailDataEntity.PageStructureBean> pageStructures) {
        super(fm);
        this.fragments = fragments;
        this.pageStructures = pageStructures;
    }

    /**
     * Both lists must be replaced together, since getCount reads one and getItem reads the other.
     */
    public void updateData(List<Fragment> fragments, List<DetailDataEntity.PageStructureBean> pageStructures) {
        this.fragments = fragments;
        this.pageStructures = pageStructures;
        this.notifyDataSetChanged();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            // 捕获空指针异常，只记录日志
            Log.e("Catch", nullPointerException.getMessage());
        }
    }

    @Override
    public int getCount() {
        // The count comes from pageStructures, so fragments needs at least as many entries or
        // getItem fails with an index error.
        return pageStructures.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageStructures.get(position).title;
    }

    public List<DetailDataEntity.PageStructureBean> getPageStructures () {
        return pageStructures;
    }

    public View createTabView(final int position) {
        // Inflated without a parent. The cast below assumes the title view sits inside a
        // RelativeLayout in item_detail_tab.
        View view = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.item_detail_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_title_selected);
        tv.setText(pageStructures.get(position).title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(BaseApp.getInstance(), 30);
        // Four tabs fill the screen width; for example, a 1080 px wide screen gives 270 px per
        // tab.
        layoutParams.width = DensityUtils.getScreenWidth(BaseApp.getInstance()) / 4;
        tv.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * this is used for notifyDataSetChanged() to update the fragments in the viewpager
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
