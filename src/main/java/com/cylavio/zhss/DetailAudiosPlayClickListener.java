/*
 * Handles a tap on a single audio. If the object is marked as playing, it opens the player screen.
 * Otherwise it builds a Song from the object's first audio link, first image, name and title, and
 * either appends it to the playlist or plays it at once. Nothing happens when the fragment has no
 * activity, and an object without an audio link or a name only gets a toast.
 */
package com.cylavio.zhss;

import android.text.TextUtils;

import com.cylavio.zhss.adapter.DetailAudiosDetailAdapter;
import com.cylavio.zhss.bean.DetailAudiosEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class DetailAudiosPlayClickListener implements DetailAudiosDetailAdapter.OnAudioPlayListener  {
    final DetailAudiosFragment fragment;
    DetailAudiosPlayClickListener(DetailAudiosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAudioClick(DetailAudiosEntity.BodyBean.DataBean.ObjectsBean dataBean, boolean isAddPlay) {
        if (fragment.activity != null) {
            //点击的是当前歌曲，跳转到播放界面
            if (dataBean.isPlay) {
                Navigator.openPlayer(fragment.context);
            } else {
                Song tmp = new Song();
                if (dataBean._audio != null && dataBean._audio.size() > 0 && !TextUtils.isEmpty(dataBean.name)) {
                    String id = StringUtils.extractAfterTag(dataBean._audio.get(0));
                    tmp.setId(id);
                    tmp.setUri(dataBean.get_audio().get(0));
                    if(dataBean.get_img()!=null && dataBean.get_img().size()>0){
                        tmp.setBanner(ImageUrlUtil.resourceUrl(dataBean.get_img().get(0)));
                    }
                    tmp.setObj_key(dataBean.name);
                    tmp.setTitle(dataBean.obj_name);
                    tmp.setUserId(PrefsUtils.getString(fragment.context, PrefsUtils.userId, null));
                    // isAddPlay picks the path: true queues the song and shows a toast, false
                    // starts it now.
                    if (isAddPlay) {
                        List<Song> data = new ArrayList<>();
                        data.add(tmp);
                        fragment.activity.addToPlaylist(data);
                        ToastUtils.show(fragment.context, fragment.context.getString(R.string.music_add_list));
                    } else {
                        fragment.activity.playSong(tmp);
                        // The whole list is redrawn after playback starts; queuing a song does not
                        // redraw it.
                        fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(fragment.context, "歌曲链接不存在!");
                }
            }
        }
    }
}
