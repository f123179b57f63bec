/*
 * Routes a tap on a related-search message by its stype. An object-detail entry splits
 * structure_query at its '#' marks into two navigation arguments. A structure search passes the
 * whole query along with the adapter's keyword.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.RelatedSearch;
import com.cylavio.zhss.util.Navigator;

class RelatedSearchMsgClickListener implements View.OnClickListener {
    final SearchCollectMsgAdapter adapter;
    final RelatedSearch search;

    RelatedSearchMsgClickListener(SearchCollectMsgAdapter adapter, RelatedSearch search) {
        this.adapter = adapter;
        this.search = search;
    }

    public void onClick(View v) {
        String stype = search.stype;
        // A null stype throws here, because a switch on a null String does. Unknown types do
        // nothing.
        switch (stype) {
            case "object_detail":
                String structure_query = search.structure_query;
                // structure_query must contain '#'. For example, "a#b#3" gives sub "a" and index
                // "3"; with no '#', substring(0, -1) throws.
                String sub = structure_query.substring(0, structure_query.indexOf("#"));
                String index = structure_query.substring(structure_query.lastIndexOf("#") + 1, structure_query.length());
                // Text between the first and last '#' is not passed on. With a single '#', as in
                // "a#3", the two parts are the text on either side of it.
                Navigator.openObjectDetail(adapter.mContext, sub, index);
                break;
            // The case label is compared exactly as written.
            case "structrure_search":
                // The query goes on unsplit, with the SearchCollectMsgAdapter's keyword read at
                // click time.
                Navigator.openStructureSearch(adapter.mContext, search.structure_query, adapter.keyword);
                break;
        }
    }
}
