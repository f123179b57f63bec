/*
 * Click handler for a search-result image that opens the search screen for the clicked object's
 * name, using the context held by the binder that created it.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.util.Navigator;

class SearchObjectClickListener implements View.OnClickListener {
    final SearchObjectBinder binder;
    final SearchObjectData data;

    SearchObjectClickListener(SearchObjectBinder binder, SearchObjectData data) {
        this.binder = binder;
        this.data = data;
    }

    public void onClick(View v) {
        Navigator.openSearch(binder.context, data.name);
    }
}
