/*
 * Each click asks the summary adapter's seeAllListener to show all items of the section keyed
 * numbers.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

/**
 * 数据点击监听器
 * 用于处理数据子项的点击事件
 */
class NumbersClickListener implements View.OnClickListener {

    final DetailSummaryNewAdapter adapter;

    NumbersClickListener(DetailSummaryNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.seeAllListener.onSeeAll("numbers");
    }
}
