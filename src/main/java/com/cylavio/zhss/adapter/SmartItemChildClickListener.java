/*
 * Turns a tap on a row's name text into a search. The shown text is the query, the row entity's
 * key goes with it, and the flag is false. Taps on other child views are ignored.
 */
package com.cylavio.zhss.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SmartEntity;

import java.util.List;

class SmartItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SmartAdapter adapter;

    SmartItemChildClickListener(SmartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_name) {
            // The query is the text on screen, not the entity's name field. The tapped view must
            // be an AppCompatTextView.
            String name = ((AppCompatTextView) view).getText().toString();
            List<SmartEntity> data = adapter.getData();
            // The search is skipped when the list is empty.
            if (data.size() > 0) {
                String key = data.get(position).getKey();
                this.adapter.listener.onSearch(name, key, false);
            }
        }
    }
}
