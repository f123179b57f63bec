/*
 * Child-click handler for the large-card list. It ignores the position and checks only which child
 * view was tapped.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;

/**
 * A tap on a large card's title or summary moves the detail pager to the text tab, where the full
 * text is shown; the adapter parameter is the card list, the field the outer summary adapter.
 */
class LargeCardChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * seeAllListener is read from this outer adapter at click time, so it must be set before a
     * tap.
     */
    final DetailSummaryNewAdapter adapter;

    LargeCardChildClickListener(DetailSummaryNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_card_title_tv:
            case R.id.item_card_info:
                // Any other child id does nothing.
                this.adapter.seeAllListener.onSeeAll("text_info");
                break;
        }
    }
}
