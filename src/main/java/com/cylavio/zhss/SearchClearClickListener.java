/*
 * Clears the whole search history. The in-memory list and its adapter are cleared first, then
 * every stored row is removed through historyDao.deleteAll().
 */
package com.cylavio.zhss;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.historyList.clear();
        activity.historyAdapter.notifyDataSetChanged();
        activity.historyDao.deleteAll();
    }
}
