/*
 * Click handler for a similar object in the detail summary. A tap searches for the object's name
 * through Navigator, using the context of the similar-items adapter that created it.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.Navigator;

class SummarySimilarNameClickListener implements View.OnClickListener {
    final DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX collectData;
    final DetailSummarySimilarAdapter adapter;

    SummarySimilarNameClickListener(DetailSummarySimilarAdapter adapter, DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX data) {
        this.adapter = adapter;
        this.collectData = data;
    }

    @Override
    public void onClick(View v) {
        String name = this.collectData.name;
        Navigator.openSearch(this.adapter.mContext, name);
    }
}
