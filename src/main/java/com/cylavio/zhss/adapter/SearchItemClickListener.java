/*
 * Starts a search from a tag on click. It wraps the tag's name in a one-element list of search
 * entities, serializes the list to JSON, and opens the search screen with it.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.util.Navigator;

import java.util.ArrayList;
import java.util.List;

class SearchItemClickListener implements View.OnClickListener {
            final SearchTagAdapter owner;
            final SearchObjectData data;

            SearchItemClickListener(final SearchTagAdapter owner, final SearchObjectData data) {
                this.owner = owner;
                this.data = data;
            }

            @Override
            public void onClick(View v) {
                // The search screen takes a JSON list, so even a single term is sent as a list of
                // one.
                List<NewSmartEntity> list = new ArrayList<>();
                NewSmartEntity newSmartEntity = new NewSmartEntity();
                // The entry is marked as not blocked, with the tag name as its only text.
                newSmartEntity.setIs_block(false);
                newSmartEntity.setText(data.obj_name);
                list.add(newSmartEntity);
                // The context comes through the owning tag adapter's enclosing answer adapter.
                Navigator.openSearch(owner.adapter.mContext, JSON.toJSONString(list), 0);
            }
        }
