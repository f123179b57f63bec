/*
 * Routes a tap on a related-search tag by its stype. "object_detail" opens an object page from the
 * concept and name packed into structure_query. "structrure_search" runs a structure search with
 * that query and an empty second argument. Any other value does nothing.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.RelatedSearch;
import com.cylavio.zhss.util.Navigator;

class RelatedSearchClickListener implements View.OnClickListener {
    final TextMessageTagAdapter adapter;
    final RelatedSearch search;

    RelatedSearchClickListener(TextMessageTagAdapter textMessageTagAdapter, RelatedSearch relatedSearch) {
        this.adapter = textMessageTagAdapter;
        this.search = relatedSearch;
    }

    @Override
    public void onClick(View view) {
        String stype = this.search.stype;
        // 65535 is the largest char value and acts as no-match, since only 0 and 1 have cases
        // below.
        char target = 65535;
        // Each hash case is confirmed with equals, so only the exact strings select a branch.
        switch (stype.hashCode()) {
            case -892928164:
                if (stype.equals("structrure_search")) {
                    target = 1;
                    break;
                }
                break;
            case 517348689:
                if (stype.equals("object_detail")) {
                    target = 0;
                    break;
                }
                break;
        }
        switch (target) {
            case 0:
                // the query holds the concept before the first '#' and the name after the last one
                String query = this.search.structure_query;
                // For example, "A#x#B" gives concept "A" and name "B", and with a single '#' both
                // parts split at it. A query with no '#' makes indexOf return -1, and substring
                // then throws.
                String concept = query.substring(0, query.indexOf("#"));
                String name = query.substring(query.lastIndexOf("#") + 1, query.length());
                Navigator.openObjectDetail(this.adapter.mContext, concept, name);
                return;
            case 1:
                Navigator.openStructureSearch(this.adapter.mContext, this.search.structure_query, "");
                return;
            default:
                return;
        }
    }
}
