/*
 * Handles a row tap by storing the tapped entry's name on the owning fragment, marking that row
 * selected in the fragment's table adapter, redrawing the list, then having the fragment load
 * related data.
 */
package com.cylavio.zhss;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.DetailNumbersEntity;

class DetailNumberItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DetailNumberFragment fragment;

    DetailNumberItemClickListener(DetailNumberFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's data list directly, and each row is cast to ObjectsBean.
        DetailNumbersEntity.BodyBean.TableBean.ObjectsBean bean = (DetailNumbersEntity.BodyBean.TableBean.ObjectsBean)adapter.getData().get(position);
        fragment.queryName = bean.c_name;
        fragment.tableAdapter.setSelectedPosition(position);
        fragment.tableAdapter.notifyDataSetChanged();
        fragment.loadRelated();
    }
}
