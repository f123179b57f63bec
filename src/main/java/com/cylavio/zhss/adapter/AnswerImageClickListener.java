/*
 * Opens the detail screen for one text entity when its image is clicked. It uses the entity's key
 * and the context of the adapter that created the listener.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class AnswerImageClickListener implements View.OnClickListener {
        final AnswerHaveImageAdapter adapter;
        final TextEntity entity;

        AnswerImageClickListener(final AnswerHaveImageAdapter adapter, final TextEntity entity) {
            this.adapter = adapter;
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            String key = entity.getKey();
            // The key is read at click time, not when the listener is made, so later changes to
            // the entity's key are picked up.
            Navigator.openDetail(adapter.mContext, key);
        }
    }
