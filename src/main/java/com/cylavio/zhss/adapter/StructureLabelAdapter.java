/*
 * Binds plain strings as label chips inside a structured article item. Each chip gets a fixed
 * background and black text taken from the enclosing adapter's resources. All positions share one
 * layout.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;

import java.util.List;

class StructureLabelAdapter extends BaseItemAdapter<String> {
        final StructureArticleAdapter adapter;

        /**
         * The list is raw-typed, so its elements must be Strings for bindItem to receive them.
         */
        StructureLabelAdapter(final StructureArticleAdapter adapter, Context context, List list) {
            super(context, list);
            this.adapter = adapter;
        }

        @Override
        protected void bindItem(String datas, View itemView) {
            TextView labelTv = itemView.findViewById(R.id.label_item_tv);
            // Background and colour are applied on every bind, so every chip looks the same
            // whatever it showed before.
            labelTv.setBackgroundResource(R.drawable.bg_ffc31a_3dp);
            labelTv.setTextColor(adapter.mContext.getResources().getColor(R.color.black));
            labelTv.setText(datas);
        }

        @Override
        public int getLayoutResId(int position) {
            // The position is ignored, so every label uses the same layout.
            return R.layout.detail_label_item;
        }
    }
