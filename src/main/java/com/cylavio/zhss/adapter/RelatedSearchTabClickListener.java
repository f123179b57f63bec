/*
 * Click listener for a related-search tab. The stype string is mapped to an action code by a hash
 * switch with equals checks, and the code then picks the Navigator call. Both calls use the
 * context of the adapter held by RelatedSearchAdapter. The structure search also reads the title
 * from the RelatedSearchAdapter's data field.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.RelatedSearch;
import com.cylavio.zhss.util.Navigator;

/**
 * Routes a related-search click by its stype. Any other stype does nothing.
 */
class RelatedSearchTabClickListener implements View.OnClickListener {
    final RelatedSearchAdapter relatedAdapter;

    /**
     * The RelatedSearch this tab stands for. Its stype and structure_query are read at click time.
     */
    final RelatedSearch search;

    RelatedSearchTabClickListener(final RelatedSearchAdapter relatedAdapter, final RelatedSearch search) {
        this.relatedAdapter = relatedAdapter;
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        String stype = this.search.stype;
        // -1 means no action, and it stays -1 when no case below sets it.
        byte action = -1;
        // The hash only narrows the candidates. equals confirms the match, so an unmatched or
        // colliding value leaves action at -1. stype must not be null.
        switch (stype.hashCode()) {
            case -892928164:
                if (stype.equals("structrure_search")) {
                    action = 1;
                }
                break;
            case 517348689:
                if (stype.equals("object_detail")) {
                    action = 0;
                }
        }

        // 0 is the object-detail route and 1 is the structure search. -1 matches neither case.
        switch (action) {
            case 0:
                // structure_query holds two parts separated by '#'
                String structure_query = this.search.structure_query;
                // The query must contain '#', otherwise indexOf returns -1 and substring throws.
                // Text before the first '#' is used as the url.
                String url = structure_query.substring(0, structure_query.indexOf("#"));
                // Text after the last '#' is the title. For "a#x#b" the url is "a", the title is
                // "b", and "x" is dropped.
                String title = structure_query.substring(structure_query.lastIndexOf("#") + 1, structure_query.length());
                // mContext is reached through relatedAdapter.adapter, so that outer adapter must
                // be set.
                Navigator.openObjectDetail(this.relatedAdapter.adapter.mContext, url, title);
                break;
            case 1:
                // Passes the whole query unsplit, together with the title of the collected data.
                Navigator.openStructureSearch(this.relatedAdapter.adapter.mContext, this.search.structure_query, this.relatedAdapter.data.title);
        }

    }
}
