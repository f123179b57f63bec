/*
 * Answers a concept list's footer click by searching for the captured entity's text through the
 * SmartAdapter's listener, with an empty key and the flag false.
 */
package com.cylavio.zhss.adapter;

import com.cylavio.zhss.bean.SmartEntity;

class SmartConceptCallback implements SmartConceptAdapter.OnConceptActionListener {
    final SmartAdapter adapter;
    final SmartEntity entity;

    SmartConceptCallback(SmartAdapter adapter, SmartEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onFooterClick() {
        this.adapter.listener.onSearch(entity.getText(), "", false);
    }
}
