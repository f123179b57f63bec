/*
 * Click listener for a similar object's row. It reaches Navigator with the
 * DetailSummaryImageObjectSimilarAdapter's mContext rather than the tapped view's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.Navigator;

/**
 * Opens the detail page for the object captured at construction.
 */
class SimilarObjectDetailClickListener implements View.OnClickListener {
    /**
     * Used only for its mContext.
     */
    final DetailSummaryImageObjectSimilarAdapter adapter;
    final DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX object;

    SimilarObjectDetailClickListener(DetailSummaryImageObjectSimilarAdapter adapter, DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX object) {
        this.adapter = adapter;
        this.object = object;
    }

    @Override
    public void onClick(View v) {
        // object.name is the detail key. A rebound view needs a new listener.
        String key = object.name;
        // name is read when tapped, so a later change to the same object is still seen.
        Navigator.openDetail(adapter.mContext, key);
    }
}
