/*
 * Click listener that captures one ObjectContentEntity and its SimilarObjectAdapter at
 * construction, so a recycled view needs a new instance for its new entity.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.ObjectContentEntity;
import com.cylavio.zhss.util.Navigator;

class SimilarObjectContentClickListener implements View.OnClickListener {
    final SimilarObjectAdapter adapter;
    final ObjectContentEntity entity;

    SimilarObjectContentClickListener(SimilarObjectAdapter adapter, ObjectContentEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    public void onClick(View v) {
        // Opens a search for the object's key, using the SimilarObjectAdapter's context rather
        // than the clicked view's.
        String key = entity.getObj_key();
        // getObj_key is read at click time, not when the listener is made.
        Navigator.openSearch(adapter.mContext, key);
    }
}
