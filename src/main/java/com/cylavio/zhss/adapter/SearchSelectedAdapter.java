/*
 * Shows one section per filter group. Each section has the group's name, a three-column grid of
 * options drawn by SearchFilterSelectAdapter, and an expand/collapse toggle. On every bind, the
 * group's options are sorted in place by FilterItemNameComparator. When there are more options
 * than collapseLimit, only the first collapseLimit are shown and isExpand is set to false. Clicks
 * on the toggle and on grid options go to helper listener classes. Those classes hold this
 * adapter, the group and the grid's adapter, and the toggle listener also holds the visible-item
 * list and the arrow and title views.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.FilterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchSelectedAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    private List<FilterBean> filterList;
    private FilterBean.FilterItemBean selectedItem;
    OnFilterItemSelectedListener filterListener;
    RotateAnimation arrowAnimation;
    int collapseLimit;
    boolean singleSelect;
    private boolean showAll;
    /**
     * This field has the same name as the base adapter's mContext and hides it, so code in this
     * class uses the context passed to the constructor.
     */
    Context mContext;

    /**
     * 选中项变更时的回调接口
     */
    public interface OnFilterItemSelectedListener {
        void onFilterItemSelected(FilterBean filter, FilterBean.FilterItemBean item);
    }

    public SearchSelectedAdapter(Context context, int layoutResId, @Nullable List<FilterBean> data, OnFilterItemSelectedListener listener, int limit, boolean single) {
        super(layoutResId, data);
        mContext = context;
        filterListener = listener;
        filterList = new ArrayList<>();
        collapseLimit = limit;
        singleSelect = single;

        // One rotation is built per adapter: 0 to 180 degrees around the view's centre, with a
        // linear interpolator. setFillAfter keeps the final angle after the animation ends.
        arrowAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        LinearInterpolator lirInterpolator = new LinearInterpolator();
        arrowAnimation.setInterpolator(lirInterpolator);
        arrowAnimation.setFillAfter(true);
    }

    /**
     * The sort changes the caller's list in place. A group's option order is therefore rearranged
     * on the FilterBean itself each time the section is bound.
     */
    private void sortItems(List<FilterBean.FilterItemBean> list) {
        Collections.sort(list, new FilterItemNameComparator(this));

    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        LinearLayout show_all = helper.getView(R.id.tv_all_layout);
        ImageView imageView = helper.getView(R.id.iv_can_have_other);
        TextView textView = helper.getView(R.id.tv_title);

        helper.setText(R.id.filter_name, item.itemName);
        // A new list per bind backs the grid adapter. The same list is handed to the toggle
        // listener, so that listener can change which options the grid shows.
        final List<FilterBean.FilterItemBean> realItems = new ArrayList<>();
        final SearchFilterSelectAdapter filterAdapter = new SearchFilterSelectAdapter(R.layout.item_search_select_grid_layout, realItems);
        RecyclerView list = helper.getView(R.id.filter_grid_view);
        // Three columns means options wrap every three entries. For example, 7 options fill three
        // rows.
        list.setLayoutManager(new GridLayoutManager(mContext, 3));
        list.setAdapter(filterAdapter);

        sortItems(item.list);

        // 选项超过上限时只显示前 collapseLimit 项
        if (item.list.size() > collapseLimit) {
            // Example: with collapseLimit 6 and 8 sorted options, the toggle is shown and the
            // first 6 options are copied into the grid list. With exactly 6 options, the else
            // branch shows all of them.
            helper.setVisible(R.id.tv_all_layout, true);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black_333333));
            helper.setText(R.id.tv_title, "收起");
            helper.setVisible(R.id.iv_can_have_other, true);

            List<FilterBean.FilterItemBean> list1 = new ArrayList<FilterBean.FilterItemBean>();
            for (int i = 0; i < collapseLimit; i++) {
                list1.add(item.list.get(i));
            }
            realItems.addAll(list1);
            item.isExpand = false;
        } else {
            // In this library, setVisible(false) makes the view INVISIBLE, not GONE, so the hidden
            // toggle still takes up its space.
            helper.setVisible(R.id.tv_all_layout, false);
            realItems.addAll(item.list);

        }

        // The grid adapter was attached while realItems was still empty, so it has to be told
        // after the list is filled.
        filterAdapter.notifyDataSetChanged();
        show_all.setOnClickListener(new FilterExpandClickListener(this,item,realItems,imageView,textView,filterAdapter));

        filterAdapter.setOnItemClickListener(new FilterItemClickListener(this,item,filterAdapter));


    }

    /**
     * 适配的数据更新时用于刷新页面
     */
    public void updateFilters(List<FilterBean> newData) {
        // The adapter's own data list is cleared in place and then refilled. If newData is that
        // same list, it is already empty by the time it is copied, and the adapter ends up with no
        // groups.
        this.mData.clear();
        this.mData.addAll(newData);
        this.notifyDataSetChanged();
    }

}
