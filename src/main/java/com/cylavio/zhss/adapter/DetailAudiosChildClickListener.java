/*
 * Routes child-view clicks in DetailAudiosDetailAdapter rows by view id. The music image and the
 * add icon both go to the adapter's listener and differ only in the boolean flag. The row body
 * opens the object named by the bean.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailAudiosEntity;
import com.cylavio.zhss.util.Navigator;

class DetailAudiosChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DetailAudiosDetailAdapter adapter;

    DetailAudiosChildClickListener(DetailAudiosDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The row's bean is taken from the adapter data at the clicked position. Any view id not
        // listed below is ignored.
        DetailAudiosEntity.BodyBean.DataBean.ObjectsBean bean = (DetailAudiosEntity.BodyBean.DataBean.ObjectsBean) baseQuickAdapter.getData().get(i);
        switch (view.getId()) {
            case R.id.audio_object_music_image:
                adapter.listener.onAudioClick(bean, false);
                break;
            case R.id.ll_music_item:
                String obj_key = bean.name;
                Navigator.openObject(adapter.mContext, obj_key);
                break;
            case R.id.item_audio_add_iv:
                adapter.listener.onAudioClick(bean,true);
                break;
        }
    }
}
