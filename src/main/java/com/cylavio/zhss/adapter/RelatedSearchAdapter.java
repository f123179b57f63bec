/*
 * Binds related-search terms as tab rows: each row shows the term's text and gets a click listener
 * built from this adapter and the term. The search-collect adapter and data given at construction
 * are stored on the instance.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.RelatedSearch;
import com.cylavio.zhss.bean.SearchCollectData;

import java.util.List;

class RelatedSearchAdapter extends BaseItemAdapter<RelatedSearch> {
    final SearchCollectData data;

    final SearchCollectAdapter adapter;

    RelatedSearchAdapter(SearchCollectAdapter adapter, Context context, List list, SearchCollectData data) {
        super(context, list);
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    protected void bindItem(final RelatedSearch search, final View itemView) {
        final TextView searchTV = itemView.findViewById(R.id.fection_tab_item_tv);
        searchTV.setText(search.text);
        // A new listener is set on every bind, so a recycled row never keeps the previous term's
        // listener.
        searchTV.setOnClickListener(new RelatedSearchTabClickListener(this, search));
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.fection_tab_item;
    }
}
