/*
 * Handles a click on a concept in the map. It marks only the clicked concept as selected, replaces
 * the shared detail list with that concept's entries from conceptMap, and refreshes the search
 * list. Both lists are held by reference and edited in place, so the adapters that show them see
 * the changes after they are notified.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.TextEntity;

import java.util.List;
import java.util.Map;

/*
    图谱 概念 监听
*/

class MapConceptSelectListener implements BaseQuickAdapter.OnItemClickListener {
    final AnswerAdapter answerAdapter;
    final List entities;
    final MapConceptAdapter conceptAdapter;
    final Map conceptMap;
    final List detailList;
    final MapSearchAdapter searchAdapter;

    MapConceptSelectListener(AnswerAdapter answerAdapter, List entities, MapConceptAdapter conceptAdapter, Map conceptMap, List detailList, MapSearchAdapter searchAdapter) {
        this.answerAdapter = answerAdapter;
        this.entities = entities;
        this.conceptAdapter = conceptAdapter;
        this.conceptMap = conceptMap;
        this.detailList = detailList;
        this.searchAdapter = searchAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position indexes entities directly, so it must follow the same order as the
        // concept adapter's data.
        for (int i = 0; i < this.entities.size(); i++) {
            if (i == position) {
                ((TextEntity) this.entities.get(i)).setClick(true);
            } else {
                ((TextEntity) this.entities.get(i)).setClick(false);
            }
            this.conceptAdapter.notifyDataSetChanged();
        }

        // The clicked item is the key into conceptMap, so the lookup depends on how TextEntity
        // defines equals and hashCode.
        TextEntity selectedEntity = (TextEntity) adapter.getItem(position);
        List<TextEntity> selectedDetailList = (List<TextEntity>) this.conceptMap.get(selectedEntity);
        // Clearing and then calling addAll keeps the same list object that the search adapter
        // holds.
        this.detailList.clear();
        this.detailList.addAll(selectedDetailList);
        this.searchAdapter.notifyDataSetChanged();
    }
}
