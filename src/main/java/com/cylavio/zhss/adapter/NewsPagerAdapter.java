/*
 * Pages news lists. Each pager page is a new RecyclerView that lists one sublist of NewsEntity
 * through its own NewsAdapter, with the shared text sizes, tab name and optional color. The page
 * view itself is the key object returned for each position. That is why destroyItem removes that
 * view and isViewFromObject compares by identity.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.NewsEntity;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.view.RecyclerViewDivider;
import com.cylavio.zhss.view.SpaceItemDecoration;

import java.util.List;

public class NewsPagerAdapter extends PagerAdapter {
    private Context context;
    private List<List<NewsEntity>> pages;
    private float textSizeTitle;
    private float textSizeInfo;
    private String tabName;

    /**
     * 0 keeps NewsAdapter's default color. Pages read this value only when they are built, so
     * pages that already exist keep their color.
     */
    private int textColor = 0;

    public NewsPagerAdapter(Context context, List<List<NewsEntity>> newsList, float textSizeTitle, float textSizeInfo, String tabName) {
        this.context = context;
        this.pages = newsList;
        this.textSizeTitle = textSizeTitle;
        this.textSizeInfo = textSizeInfo;
        this.tabName = tabName;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per sublist. For example, three sublists give three pages.
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setNestedScrollingEnabled(false); // 禁止 监听 子view滑动

        // Each page gets a new adapter over its own sublist, so pages share no row state.
        NewsAdapter adapter = new NewsAdapter(R.layout.item_news_detail, pages.get(position), tabName);
        adapter.setTextSizes(textSizeTitle, textSizeInfo);
        if (textColor != 0) {
            adapter.setTextColor(textColor);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A divider plus 10dp of spacing between rows, converted to pixels for the device density.
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(context, 10.0f)));
        // The view must be attached to the container before it is returned, because the pager
        // displays only what instantiateItem adds.
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
