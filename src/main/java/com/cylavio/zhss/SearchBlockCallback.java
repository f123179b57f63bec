/*
 * Reacts to a pick in the smart-suggestion list of SearchActivity. A pick that has a key becomes a
 * tag block in the search box, and the suggestion list is refreshed with its content as the
 * keyword. A pick without a key starts a search right away. doSearch's second argument is false
 * for blocks and true otherwise.
 */
package com.cylavio.zhss;

import android.text.TextUtils;

import com.cylavio.zhss.adapter.SmartAdapter;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.util.LogUtils;

class SearchBlockCallback implements SmartAdapter.OnSmartClickListener {
    final SearchActivity activity;

    SearchBlockCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String content, String key, boolean isBlock) {
        LogUtils.log("testuser", "成块的回调--->" + key);
        if (!TextUtils.isEmpty(key)) {
            //添加成块，已存在的成块不重复添加
            NewSmartEntity entity = new NewSmartEntity();
            entity.setText(content);
            entity.setObj_key(key);
            entity.setIs_block(true);
            // contains() relies on NewSmartEntity's equals. A block already in newSmartList is
            // neither added again nor appended as a tag.
            if (!activity.newSmartList.contains(entity)) {
                activity.newSmartList.add(entity);
                activity.etSearch.appendTag(content, key);
                activity.smartAdapter.setKeyword(content);
                activity.smartAdapter.notifyDataSetChanged();
            }
        } else {
            if (isBlock) {
                // For a keyless block, the text in the box is replaced by the content before
                // searching.
                activity.etSearch.setText(content);
                activity.doSearch(content, false, 0);
            } else {
                activity.doSearch(content, true, 0);
            }
        }
    }
}
