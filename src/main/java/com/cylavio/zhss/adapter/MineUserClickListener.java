/*
 * Opens the detail screen for one user-list entry when it is clicked, using the entry's object key
 * and the adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.MineAllUserListEntity;
import com.cylavio.zhss.util.Navigator;

class MineUserClickListener implements View.OnClickListener {
            final MineAllUserListAdapter adapter;
            final MineAllUserListEntity entity;

            MineUserClickListener(final MineAllUserListAdapter adapter, final MineAllUserListEntity entity) {
                this.adapter = adapter;
                this.entity = entity;
            }

            @Override
            public void onClick(View view) {
                // The object key is read at click time, not stored when the listener is made.
                String key = entity.getObj_key();
                Navigator.openDetail(adapter.mContext, key);
            }
        }
