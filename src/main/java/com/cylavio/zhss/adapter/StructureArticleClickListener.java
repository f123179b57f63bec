/*
 * Opens the detail screen for a structured article on click, but only when the entity has a key.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class StructureArticleClickListener implements View.OnClickListener {
        final StructureArticleAdapter adapter;
        final TextEntity entity;

        StructureArticleClickListener(final StructureArticleAdapter adapter, final TextEntity entity) {
            this.adapter = adapter;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // TextUtils.isEmpty is true for both null and "", so either case makes the click do
            // nothing instead of opening a detail with no key.
            if (!TextUtils.isEmpty(entity.getKey())) {
                Navigator.openDetail(adapter.mContext, entity.getKey());
            }
        }
    }
