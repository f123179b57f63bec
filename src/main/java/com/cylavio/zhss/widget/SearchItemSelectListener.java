/*
 * Bridges the adapter's item-selection event to the popup's onItemSelected callback, adding the
 * root view captured at construction, so the callback receives the filter group, the chosen item
 * and that view.
 */
package com.cylavio.zhss.widget;

import android.view.View;

import com.cylavio.zhss.adapter.SearchSelectedAdapter;
import com.cylavio.zhss.bean.FilterBean;

class SearchItemSelectListener implements SearchSelectedAdapter.OnFilterItemSelectedListener {
    final SearchSelectPopup outer;
    final View view;

    SearchItemSelectListener(SearchSelectPopup outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onFilterItemSelected(FilterBean filterBean, FilterBean.FilterItemBean filterItemBean) {
        outer.listener.onItemSelected(filterBean, filterItemBean, view);
    }
}
