/*
 * Turns a tap on an item's delete icon into a delete request. It builds a one-element list
 * describing the tapped entry, records the tapped position on the fragment, and hands the list to
 * MyPraiseFragment.deletePraise as a JSON string.
 */
package com.cylavio.zhss.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DeleteUserLikeBean;
import com.cylavio.zhss.bean.MineAllUserListEntity;

import java.util.ArrayList;
import java.util.List;

class DeleteClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyPraiseFragment fragment;

    DeleteClickListener(MyPraiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on any other child view of the row are ignored.
        if (view.getId() == R.id.iv_delete) {
            MineAllUserListEntity entity = (MineAllUserListEntity) adapter.getData().get(position);
            String nid = entity.getId();
            List<DeleteUserLikeBean> list = new ArrayList<>();
            DeleteUserLikeBean bean = new DeleteUserLikeBean();
            // Integer.parseInt throws NumberFormatException if the entity id is not a decimal
            // integer, and then no request is sent.
            bean.nid = Integer.parseInt(nid);
            bean.obj_key = entity.getObj_key();
            // Stored before the request so that handleDeleteResponse knows which row to remove
            // when the reply arrives.
            fragment.deletePosition = position;
            list.add(bean);
            fragment.deletePraise(JSON.toJSONString(list));
        }
    }
}
