/*
 * Click handler that runs a search with the binder's url as the query, through Navigator and using
 * the binder's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.util.Navigator;

class NavigationClickListener implements View.OnClickListener {
    final ImagePagerBinder params;

    NavigationClickListener(ImagePagerBinder binder) {
        this.params = binder;
    }

    @Override
    public void onClick(View view) {
        Navigator.openSearch(this.params.context, this.params.url);
    }
}
