/*
 * On click, gives a music entity a fresh key from the current time and clears its change flag.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.MusicEntity;
import com.cylavio.zhss.util.StringUtils;

class MusicKeyClickListener implements View.OnClickListener {
        final MusicAdapter adapter;
        final MusicEntity entity;

        MusicKeyClickListener(final MusicAdapter adapter, final MusicEntity entity) {
            this.adapter = adapter;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // Each click yields a new millisecond-based string, so two clicks at different times
            // give different keys.
            entity.setKey(StringUtils.currentTimeMillisString());
            // Only the entity changes here, and nothing in this listener refreshes the row.
            entity.setChange(false);
        }
    }
