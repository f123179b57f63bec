/*
 * Opens a structure search when an audio data bean's view is clicked, passing the adapter's
 * mContext, the bean's structure_query and its cname. The adapter and bean references are fixed at
 * construction and read again on each click.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.DetailAudiosEntity;
import com.cylavio.zhss.util.Navigator;

class DetailAudiosClickListener implements View.OnClickListener {
    final DetailAudiosDetailAdapter adapter;
    final DetailAudiosEntity.BodyBean.DataBean bean;

    DetailAudiosClickListener(DetailAudiosDetailAdapter detailAudiosDetailAdapter, DetailAudiosEntity.BodyBean.DataBean dataBean) {
        this.adapter = detailAudiosDetailAdapter;
        this.bean = dataBean;
    }

    @Override
    public void onClick(View v) {
        Navigator.openStructureSearch(this.adapter.mContext, this.bean.structure_query, this.bean.cname);
    }
}
