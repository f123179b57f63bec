/*
 * Opens the detail screen for a news entity on click. When the adapter's tab is the structure
 * search, it also reports the click first, with the current time.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.NewsEntity;
import com.cylavio.zhss.util.Navigator;

class NewsClickListener implements View.OnClickListener {
    final NewsAdapter adapter;
    final NewsEntity entity;

    NewsClickListener(final NewsAdapter adapter, final NewsEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // tabName must be non-null, because equals is called on it. Any other tab skips the report
        // and only navigates.
        if (adapter.tabName.equals("structure_search")) {
            // Milliseconds are turned into whole seconds by integer division. For example, 5999 ms
            // becomes 5.
            int mTime = (int) (System.currentTimeMillis() / 1000);
            adapter.reportSearchClick(entity.getFrontType(), mTime, "", entity.getKey());
        }
        Navigator.openDetail(adapter.mContext, entity.getKey());
    }
}
