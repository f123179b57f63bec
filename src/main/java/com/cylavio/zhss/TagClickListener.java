/*
 * Opens the tag search screen for the tapped tag's key, starting from the activity that the
 * adapter holds.
 */
package com.cylavio.zhss;

import android.text.TextUtils;
import android.view.View;

import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.Navigator;

class TagClickListener implements View.OnClickListener {
    final TagAdapter adapter;

    final DetailDataEntity.HeadBean.TagsBean tag;

    TagClickListener(TagAdapter adapter, DetailDataEntity.HeadBean.TagsBean tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // A null or empty key makes the tap do nothing.
        if (!TextUtils.isEmpty(tag.key)) {
            Navigator.openTagSearch(adapter.activity, tag.key);
        }
    }
}
