/*
 * Applies a click on a filter item to the selection flags stored in the items themselves, as the
 * strings "0" and "1", then redraws the item list.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.FilterBean;

import java.util.List;

class FilterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchSelectedAdapter adapter;
    final FilterBean bean;
    final SearchFilterSelectAdapter filterAdapter;

    FilterItemClickListener(SearchSelectedAdapter adapter, FilterBean bean, SearchFilterSelectAdapter filterAdapter) {
        this.adapter = adapter;
        this.bean = bean;
        this.filterAdapter = filterAdapter;
    }

    public void onItemClick(BaseQuickAdapter itemAdapter, View view, int position) {
        List<FilterBean.FilterItemBean> list = itemAdapter.getData();
        FilterBean.FilterItemBean clickItem = (FilterBean.FilterItemBean) itemAdapter.getItem(position);
        // Single-select mode flips the clicked item between "0" and "1" and sets every other item
        // to "0", so at most one item stays selected. For example, clicking item 2 while item 0 is
        // selected clears 0 and selects 2. filterListener is told only when a click selects, not
        // when it deselects.
        if (adapter.singleSelect) {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    if (list.get(i).selected.equals("0")) {
                        list.get(i).selected = "1";
                        adapter.filterListener.onFilterItemSelected(bean, clickItem);
                    } else if (list.get(i).selected.equals("1")) {
                        list.get(i).selected = "0";
                    }
                } else {
                    list.get(i).selected = "0";
                }
            }
        } else {
            // Multi-select mode only ever sets the flag to "1", so a second click on the same item
            // leaves it selected.
            clickItem.selected = "1";
        }
        filterAdapter.notifyDataSetChanged();
    }
}
