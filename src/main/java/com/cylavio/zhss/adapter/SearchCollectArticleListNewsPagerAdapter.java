/*
 * Presents a list of article lists as swipeable pages. Each inner list becomes one page, and that
 * page is a vertical RecyclerView driven by a SearchCollectArticleListAdapter. Page views are
 * built when the pager asks for them and removed when it drops them. The view returned from
 * instantiateItem also serves as the page's key object.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

/**
 * The spacing values, title and currentPage are stored by the constructor, but no method shown
 * here reads them.
 */
public class SearchCollectArticleListNewsPagerAdapter extends PagerAdapter {

    private List<List<NewsEntity>> pages;
    private Context context;
    private int currentPage = 0;
    private float minSpacing;
    private float maxSpacing;
    private String title;

    public SearchCollectArticleListNewsPagerAdapter(Context context, List<List<NewsEntity>> pages, float minSpacing, float maxSpacing, String title) {
        this.context = context;
        this.pages = pages;
        this.minSpacing = minSpacing;
        this.maxSpacing = maxSpacing;
        this.title = title;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // There is one page per inner list. For example, three lists of articles give three pages,
        // and an empty outer list gives no pages.
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh RecyclerView is built for every page the pager asks for, so a page dropped by
        // destroyItem is rebuilt from scratch if it is needed again.
        RecyclerView recyclerView = new RecyclerView(context);
        // Turning off nested scrolling stops this inner list from sharing its scroll events with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        SearchCollectArticleListAdapter adapter = new SearchCollectArticleListAdapter(R.layout.item_search_collect_article_list_layout, pages.get(position));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL));
        // A 10dp spacing decoration is added on top of the divider decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(context, 10)));
        container.addView(recyclerView);
        // The RecyclerView itself is returned as the key object. This is why isViewFromObject can
        // compare by identity and destroyItem can cast the key back to a View to remove it.
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
