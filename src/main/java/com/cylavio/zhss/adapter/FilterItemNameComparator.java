/*
 * Orders filter items by name, numerically when both names parse as integers, so "9" sorts before
 * "10". Otherwise it uses string order when both names are non-empty. Every remaining case, such
 * as an empty or null name, compares as equal.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;

import com.cylavio.zhss.bean.FilterBean;

import java.util.Comparator;

class FilterItemNameComparator implements Comparator<FilterBean.FilterItemBean> {
    final SearchSelectedAdapter adapter;

    FilterItemNameComparator(SearchSelectedAdapter adapter) {
        this.adapter = adapter;
    }

    public int compare(FilterBean.FilterItemBean item1, FilterBean.FilterItemBean item2) {
        try {
            return Integer.compare(Integer.parseInt(item1.name), Integer.parseInt(item2.name));
        } catch (Exception e) {
            if (!TextUtils.isEmpty(item1.name) && !TextUtils.isEmpty(item2.name)) {
                return item1.name.compareTo(item2.name);
            }
        }
        return 0;
    }
}
