/*
 * Click handler for one audio row that opens a structure search. It runs
 * Navigator.openStructureSearch with the adapter's mContext, the bean's structure_query as the
 * query and its cname as the second argument.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailAudiosEntity;
import com.cylavio.zhss.util.Navigator;

class DetailAudiosBeanClickListener implements View.OnClickListener {
    final DetailAudiosDetailAdapter adapter;
    final DetailAudiosEntity.BodyBean.DataBean bean;

    DetailAudiosBeanClickListener(DetailAudiosDetailAdapter detailAudiosDetailAdapter, DetailAudiosEntity.BodyBean.DataBean dataBean) {
        this.adapter = detailAudiosDetailAdapter;
        this.bean = dataBean;
    }

    @Override
    public void onClick(View v) {
        Navigator.openStructureSearch(this.adapter.mContext, this.bean.structure_query, this.bean.cname);
    }
}
