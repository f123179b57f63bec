/*
 * Toggles one filter group between a shortened and a full list of its items. The list passed in is
 * cleared and refilled from bean.list, and bean.isExpand records the current mode. The arrow
 * animation and the label text and colour are switched to match. The item adapter is refreshed at
 * the end.
 */
package com.cylavio.zhss.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

class FilterExpandClickListener implements View.OnClickListener {
    final SearchSelectedAdapter adapter;
    final FilterBean bean;
    final List list;
    final ImageView arrowView;
    final TextView labelView;
    final SearchFilterSelectAdapter filterAdapter;

    FilterExpandClickListener(SearchSelectedAdapter adapter, FilterBean bean, List list, ImageView arrowView, TextView labelView, SearchFilterSelectAdapter filterAdapter) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.arrowView = arrowView;
        this.labelView = labelView;
        this.filterAdapter = filterAdapter;
    }

    public void onClick(View v) {
        if (bean.isExpand) {
            List<FilterBean.FilterItemBean> collapseList = new ArrayList<>();
            // Copies the first adapter.collapseLimit entries of bean.list, so a limit of 3 keeps
            // items 0 to 2. bean.list must hold at least that many items, or get throws.
            for (int i = 0; i < adapter.collapseLimit; i++) {
                collapseList.add(bean.list.get(i));
            }
            list.clear();
            list.addAll(collapseList);
            bean.isExpand = false;
            // clearAnimation removes the rotation started in the other branch, so the arrow leaves
            // its expanded pose.
            arrowView.clearAnimation();
            labelView.setText("收起");
            labelView.setTextColor(adapter.mContext.getResources().getColor(R.color.black));
        } else {
            list.clear();
            list.addAll(bean.list);
            bean.isExpand = true;

            arrowView.startAnimation(adapter.arrowAnimation);
            labelView.setText("全部");
            labelView.setTextColor(adapter.mContext.getResources().getColor(R.color.orange));
        }
        // Runs in both branches so the item grid redraws after the list has been rewritten.
        filterAdapter.notifyDataSetChanged();
    }


}
