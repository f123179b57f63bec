/*
 * Keeps SearchActivity's smart-search state in step with the tag-capable search box. When both the
 * text and the tags are empty, the selection and smartJson are cleared, and the clear controls
 * reappear if stored history exists. Otherwise the clear controls are hidden and newSmartList is
 * rebuilt from the current tags in their order. The typed text then becomes the keyword, and a new
 * smart search runs on the JSON built from them.
 */
package com.cylavio.zhss;

import android.text.TextUtils;
import android.view.View;

import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.view.CloudEditText;

import java.util.ArrayList;
import java.util.List;

class SearchCloudTextListener implements CloudEditText.OnTextChangeListener {
    final SearchActivity activity;

    SearchCloudTextListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text, List<CloudEditText.TagImageSpan> tagList) {
        if (text.length() == 0 && tagList.size() == 0) {
            //文字和成块的内容都为空，清空所有的数据
            activity.newSmartList.clear();
            activity.smartJson = "";
            if (activity.historyDao.queryAll() != null && activity.historyDao.queryAll().size() > 0) {
                activity.tvClear.setVisibility(View.VISIBLE);
                activity.clearImg.setVisibility(View.VISIBLE);
            }
        } else {
            activity.tvClear.setVisibility(View.GONE);
            activity.clearImg.setVisibility(View.GONE);
            //加成块的数据，保持上次加成块的顺序
            activity.newSmartList.clear();
            if (tagList != null && tagList.size() > 0) {
                List<NewSmartEntity> saveList = new ArrayList<>();
                for (CloudEditText.TagImageSpan span : tagList) {
                    NewSmartEntity entity = new NewSmartEntity();
                    // Tags missing either a key or text are dropped. For example, three tags where
                    // one lacks tagKey yield two entries.
                    if (!TextUtils.isEmpty(span.tagKey) && !TextUtils.isEmpty(span.getTagText())) {
                        entity.setObj_key(span.tagKey);
                        entity.setText(span.getTagText());
                        entity.setIs_block(true);
                        saveList.add(entity);
                    }
                }
                activity.newSmartList.clear();
                activity.newSmartList.addAll(saveList);
            }
            //加上文本输入的内容
            NewSmartEntity entity = null;
            // With the text empty but tags present, entity stays null, and buildSmartJson receives
            // null for the typed part.
            if (text.length() != 0) {
                activity.keyword = text;
                entity = new NewSmartEntity();
                entity.setText(text);
                entity.setIs_block(false);
            }
            activity.resetSmartSearch(activity.buildSmartJson(entity));
        }
    }
}
