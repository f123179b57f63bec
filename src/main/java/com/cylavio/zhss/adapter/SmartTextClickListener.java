/*
 * Starts a search for the captured entity's text through the SmartAdapter's listener when clicked,
 * with an empty key and false as the final flag.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.SmartEntity;

class SmartTextClickListener implements View.OnClickListener {
    final SmartAdapter adapter;
    final SmartEntity entity;

    SmartTextClickListener(SmartAdapter adapter, SmartEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onSearch(entity.getText(), "", false);
    }
}
