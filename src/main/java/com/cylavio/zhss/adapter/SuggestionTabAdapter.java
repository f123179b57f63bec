/*
 * Item adapter for the suggestion tabs of the main channel list. Each item is bound from the
 * fection_tab_item layout and shows its suggestion text. It also gets a SuggestionClickListener
 * that routes clicks back through the owning MainChannelAdapter.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.FeactionEntity;

import java.util.List;

class SuggestionTabAdapter extends BaseItemAdapter<FeactionEntity> {
    final MainChannelAdapter adapter;

    SuggestionTabAdapter(MainChannelAdapter adapter, Context context, List list) {
        super(context, list);
        this.adapter = adapter;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.fection_tab_item;
    }

    @Override
    protected void bindItem(FeactionEntity item, View view) {
        TextView tv = (TextView) view.findViewById(R.id.fection_tab_item_tv);
        tv.setText(item.getSuggestion());
        tv.setOnClickListener(new SuggestionClickListener(this, item));
    }
}
