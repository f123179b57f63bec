/*
 * Reacts to a tap on an audio item in the main channel list by opening the player, queueing the
 * item, or playing it at once. Nothing happens while the fragment has no main activity. An item
 * that is already playing just opens the player screen. Otherwise a Song is built from the item's
 * first audio path, its first image if any, its key and name, and the stored user id. That song is
 * either added to the activity's playlist as a one-item list or played directly.
 */
package com.cylavio.zhss;

import android.text.TextUtils;

import com.cylavio.zhss.adapter.MainChannelAdapter;
import com.cylavio.zhss.bean.ImageObjectEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.ToastUtils;

import java.util.ArrayList;

class MainChannelPlayListener implements MainChannelAdapter.AudioObjectListener {
    final MainChannelFragment fragment;

    MainChannelPlayListener(MainChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAudioObjectClick(ImageObjectEntity imageObjectEntity, boolean addToList) {
        if (fragment.mainActivity != null) {
            if (imageObjectEntity.isPlay()) {
                Navigator.openPlayer(fragment.context);
                return;
            }
            Song song = new Song();
            // Both an audio path and a key are required; if either is missing, the user is told
            // the song link does not exist and nothing is queued or played.
            if (imageObjectEntity.getAudios() == null || imageObjectEntity.getAudios().size() <= 0 || TextUtils.isEmpty(imageObjectEntity.getKey())) {
                ToastUtils.show(fragment.context, "歌曲链接不存在!");
                return;
            }
            // The song id and URL both come from the first audio path only, so later entries in
            // the list are never used.
            song.setId(StringUtils.extractAfterTag((String) imageObjectEntity.getAudios().get(0)));
            song.setUri(ImageUrlUtil.resourceUrl((String) imageObjectEntity.getAudios().get(0)));
            if (imageObjectEntity.getImgs() != null && imageObjectEntity.getImgs().size() > 0) {
                song.setBanner(ImageUrlUtil.resourceUrl((String) imageObjectEntity.getImgs().get(0)));
            }
            song.setObj_key(imageObjectEntity.getKey());
            song.setTitle(imageObjectEntity.getName());
            song.setUserId(PrefsUtils.getString(fragment.context, PrefsUtils.userId, (String) null));
            if (addToList) {
                // only appends the song to the play list
                ArrayList<Song> arrayList = new ArrayList<>();
                arrayList.add(song);
                fragment.mainActivity.addToPlaylist(arrayList);
                ToastUtils.show(fragment.context, fragment.context.getString(R.string.music_add_list));
                return;
            }
            fragment.mainActivity.playSong(song);
            // The list is redrawn only after direct play, not after appending to the playlist.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
