/*
 * Click handler for a label chip that opens a search for the label's key, but only when the label
 * has a non-null front type; otherwise the click does nothing.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.LabelEntity;
import com.cylavio.zhss.util.Navigator;

class LabelClickListener implements View.OnClickListener {
    final LabelAdapter adapter;
    final LabelEntity entity;

    LabelClickListener(LabelAdapter adapter, LabelEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    public void onClick(View v) {
        String text = entity.getKey();
        if (entity.getFrontType() != null) {
            Navigator.openSearch(adapter.mContext, text);
        }
    }
}
