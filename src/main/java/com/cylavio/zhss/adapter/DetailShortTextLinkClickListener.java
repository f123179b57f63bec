/*
 * Click handler for a short-text entry that opens the entry's search_url through Navigator, using
 * the context of the adapter it was built with.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailShortTextEntity;
import com.cylavio.zhss.util.Navigator;

class DetailShortTextLinkClickListener implements View.OnClickListener {
    final DetailShortTextEntity.BodyBean.ObjectsBean shortTextItem;
    final DetailShortTextDetailLongHtmlAdapter adapter;

    DetailShortTextLinkClickListener(DetailShortTextDetailLongHtmlAdapter adapter, DetailShortTextEntity.BodyBean.ObjectsBean item) {
        this.adapter = adapter;
        this.shortTextItem = item;
    }

    @Override
    public void onClick(View v) {
        // The URL is read from the stored entry at click time.
        Navigator.openUrl(this.adapter.mContext, shortTextItem.search_url);
    }
}
