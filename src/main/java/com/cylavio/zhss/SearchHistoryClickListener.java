/*
 * Handles taps inside a search-history row. The close icon removes that entry from storage by its
 * text and from the shown list. Tapping the name runs a search for that text. Other child views do
 * nothing.
 */
package com.cylavio.zhss;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.LogUtils;

class SearchHistoryClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final SearchActivity activity;

    SearchHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SmartEntity entity = (SmartEntity) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.close_img:
                //点击删除
                LogUtils.log("testuser", "点击删除"+entity.getText());
                activity.historyDao.deleteName(entity.getText());
                activity.historyList.remove(entity);
                activity.historyAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_name_history:
                //点击item
                activity.doSearch(entity.getText(),false, 0);
                break;
        }
    }
}
