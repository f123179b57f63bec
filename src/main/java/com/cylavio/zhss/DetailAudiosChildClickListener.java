/*
 * Reacts to a tap on the center text of an audio group. It turns each playable object in that
 * group into a Song, hands the whole batch to the activity's playlist and then shows a
 * confirmation toast. Objects without an audio link or a name are skipped, so the batch may be
 * smaller than the group or even empty, and the toast still shows.
 */
package com.cylavio.zhss;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.DetailAudiosEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class DetailAudiosChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DetailAudiosFragment fragment;
    DetailAudiosChildClickListener(DetailAudiosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on any other child view in the row are ignored.
        if (view.getId() == R.id.center_tv) {
            DetailAudiosEntity.BodyBean.DataBean dataBean = (DetailAudiosEntity.BodyBean.DataBean) adapter.getData().get(position);
            List<DetailAudiosEntity.BodyBean.DataBean.ObjectsBean> objects = dataBean.objects;
            List<Song> data = new ArrayList<>();
            for(DetailAudiosEntity.BodyBean.DataBean.ObjectsBean objectsBean : objects){
                Song tmp = new Song();
                // Only the first audio entry is used, and the song id is taken from that link by
                // StringUtils.extractAfterTag.
                if (objectsBean.get_audio() != null && objectsBean.get_audio().size() > 0 && !TextUtils.isEmpty(objectsBean.name)) {
                    String id = StringUtils.extractAfterTag(objectsBean._audio.get(0));
                    tmp.setId(id);
                    tmp.setUri(objectsBean.get_audio().get(0));
                    if(objectsBean.get_img()!=null && objectsBean.get_img().size()>0){
                        tmp.setBanner(ImageUrlUtil.resourceUrl(objectsBean.get_img().get(0)));
                    }
                    tmp.setObj_key(objectsBean.name);
                    tmp.setTitle(objectsBean.obj_name);
                    // The user id is read from preferences once per song, with null when none is
                    // stored.
                    tmp.setUserId(PrefsUtils.getString(fragment.context, PrefsUtils.userId, null));
                    data.add(tmp);
                }
            }
            fragment.activity.addToPlaylist(data);
            ToastUtils.show(fragment.context, fragment.context.getString(R.string.music_add_list));
        }
    }
}
