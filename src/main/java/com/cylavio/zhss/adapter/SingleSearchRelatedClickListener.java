/*
 * Routes a click on a related-search entry by its stype. An object detail entry splits
 * structure_query into two parts for the object detail screen, and a structure search entry passes
 * the whole query on. Any other stype does nothing.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.RelatedSearch;
import com.cylavio.zhss.util.Navigator;

class SingleSearchRelatedClickListener implements View.OnClickListener {
    final SingleSearchRelatedAdapter adapter;
    final RelatedSearch search;

    SingleSearchRelatedClickListener(SingleSearchRelatedAdapter adapter, RelatedSearch search) {
        this.adapter = adapter;
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        switch (search.stype) {
            case "object_detail":
                // structure_query holds two parts separated by '#'
                String substring = search.structure_query.substring(0, search.structure_query.indexOf("#"));
                // The query must contain '#'. The first part ends at the first '#' and the second
                // starts after the last one, so "a#b" gives "a" and "b".
                String substring1 = search.structure_query.substring(search.structure_query.lastIndexOf("#") + 1, search.structure_query.length());
                Navigator.openObjectDetail(adapter.mContext, substring, substring1);
                break;
            case "structrure_search":
                Navigator.openStructureSearch(adapter.mContext, search.structure_query, "");
                break;
        }
    }
}
