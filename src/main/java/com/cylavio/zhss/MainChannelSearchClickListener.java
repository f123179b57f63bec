/*
 * Turns a click on a feature entry in the main channel list into a search. When the entry has
 * search text, it wraps that text in a single non-blocked NewSmartEntity, serialises the one-item
 * list to JSON, and opens the search screen with it and the current time. Entries with empty or
 * null search text are ignored.
 */
package com.cylavio.zhss;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.MainChannelAdapter;
import com.cylavio.zhss.bean.FeactionEntity;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.util.Navigator;

import java.util.ArrayList;
import java.util.List;

class MainChannelSearchClickListener implements MainChannelAdapter.FeactionClickListener {
    final MainChannelFragment fragment;

    MainChannelSearchClickListener(MainChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeactionClick(FeactionEntity feactionEntity) {
        if (!TextUtils.isEmpty(feactionEntity.getSearch_text())) {
            List<NewSmartEntity> arrayList = new ArrayList<>();
            NewSmartEntity newSmartEntity = new NewSmartEntity();
            newSmartEntity.setIs_block(false);
            newSmartEntity.setText(feactionEntity.getSearch_text());
            arrayList.add(newSmartEntity);
            // timestamp in seconds
            Navigator.openSearch(fragment.getContext(), JSON.toJSONString(arrayList), (int) (System.currentTimeMillis() / 1000));
        }
    }
}
