/*
 * Pages article groups. Each page is a new RecyclerView that lists one group's objects through
 * DetailSummaryArticleAdapter. createTabView builds the matching tab header, showing the group
 * title and total. A page's view is both added to the container and returned as its key, which
 * lets isViewFromObject compare by identity and lets destroyItem remove it.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.view.RecyclerViewDivider;

import java.util.List;

public class DetailSummaryArticlePagerAdapter extends PagerAdapter {

    private Context context;
    private List<DetailDataEntity.BodyBean.ArticlesBean> articles;

    public DetailSummaryArticlePagerAdapter(Context context, List<DetailDataEntity.BodyBean.ArticlesBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    /**
     * position must be a valid index into articles. The view is inflated from the application
     * context with no parent, so root layout params from the XML are not applied.
     */
    public View createTabView(int position) {

        View view = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.layout_tab_detail_summary, null);
        TextView title = view.findViewById(R.id.tv_tab_title);
        TextView number = view.findViewById(R.id.tv_tab_number);
        title.setText(articles.get(position).title);
        // Concatenating with an empty string turns total into text.
        number.setText(articles.get(position).total + "");
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the RecyclerView returned by instantiateItem for this position.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        RecyclerView view = new RecyclerView(context);
        // With nested scrolling off, this list does not pass scroll events to an enclosing
        // scrolling parent.
        view.setNestedScrollingEnabled(false);
        // Each page gets its own new divider, colored white_80.
        view.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, context.getResources().getColor(R.color.white_80)));
        DetailSummaryArticleAdapter adapter = new DetailSummaryArticleAdapter(R.layout.item_summary_detail_article, articles.get(position).objects);
        view.setAdapter(adapter);

        view.setLayoutManager(new LinearLayoutManager(context));

        container.addView(view);
        // Returning the page view itself is what makes the identity check in isViewFromObject
        // work.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
