/*
 * A list adapter for search tags inside an answer item. It binds each object's name into a styled
 * text chip and makes the chip start a search for that name. All positions share one layout.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SearchObjectData;

import java.util.List;

class SearchTagAdapter extends BaseItemAdapter<SearchObjectData> {
        final AnswerOutAdapter adapter;

        /**
         * The list is raw-typed, so its elements must really be SearchObjectData or bindItem fails
         * with a cast error.
         */
        SearchTagAdapter(final AnswerOutAdapter adapter, Context context, List list) {
            super(context, list);
            this.adapter = adapter;
        }

        @Override
        protected void bindItem(final SearchObjectData data, View itemView) {
            TextView itemView1 = itemView.findViewById(R.id.tv_short_item);
            itemView1.setText(data.obj_name);
            // The background and size are set on every bind, so a reused chip never keeps styling
            // from another item.
            itemView1.setBackgroundResource(R.drawable.filter_not_selected_shape);
            itemView1.setTextSize(13);
            // The listener is set on the whole item view, not only the text, so any tap on the row
            // starts the search.
            itemView.setOnClickListener(new SearchItemClickListener(this, data));
        }

        @Override
        public int getLayoutResId(int position) {
            // The position is ignored, and every item uses the same layout.
            return R.layout.item_default_search;
        }
    }
