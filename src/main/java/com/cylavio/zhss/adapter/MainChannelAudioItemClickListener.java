/*
 * Handles taps on the child views of an audio row in a main channel list. The play-state icon
 * opens the music player when it is already selected and a song is loaded. Otherwise it becomes
 * the adapter's single selected icon in contentView and plays a one-song playlist built from the
 * row's first audio entry. The add icon is handed to the adapter's audioObjectListener, and
 * tapping the row opens the item's detail screen.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ImageObjectEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class MainChannelAudioItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MainChannelAdapter adapter;
    final PlaylistManager player;

    MainChannelAudioItemClickListener(MainChannelAdapter adapter, PlaylistManager player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field. Row data comes from the list adapter passed in,
        // while the context, the listener and the selected icon come from this.adapter.
        ImageObjectEntity item = (ImageObjectEntity) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.audio_object_music_state:
                ImageView batten = (ImageView) view;
                if (batten.isSelected() && player.getCurrentSong() != null) {
                    Navigator.openMusicPlayer(this.adapter.mContext);
                } else {
                    batten.setSelected(true);
                    // Clearing the previous icon keeps at most one selected across rows. The
                    // identity check skips a repeat tap on the same icon.
                    if (this.adapter.contentView != null && this.adapter.contentView != batten) {
                        this.adapter.contentView.setSelected(false);
                    }
                    this.adapter.contentView = batten;
                    Song song = new Song();
                    // Requires at least one audio entry and a non-empty key. Only the first audio
                    // entry is used, so a row with three audios plays the first.
                    if (item.getAudios() != null && item.getAudios().size() > 0 && !TextUtils.isEmpty(item.getKey())) {
                        song.setId(StringUtils.extractAfterTag(item.getAudios().get(0)));
                        song.setUri(ImageUrlUtil.resourceUrl(item.getAudios().get(0)));
                        if (item.getImgs() != null && item.getImgs().size() > 0) {
                            song.setBanner(ImageUrlUtil.resourceUrl(item.getImgs().get(0)));
                        }

                        song.setObj_key(item.getKey());
                        song.setTitle(item.getName());
                        song.setUserId(PrefsUtils.getString(this.adapter.mContext, PrefsUtils.userId, null));
                        List<Song> list = new ArrayList<>();
                        list.add(song);
                        // The playlist is replaced with just this song, and the song is made
                        // current at once.
                        player.setPlaylist(list);
                        player.setCurrentSong(song);

                    } else {
                        ToastUtils.show(this.adapter.mContext, "歌曲链接不存在!");
                    }
                }
                break;
            case R.id.item_audio_add_iv:
                // The true flag goes to the listener unchanged.
                this.adapter.audioObjectListener.onAudioObjectClick(item, true);
                break;
            case R.id.ll_music_item:
                String key = item.getKey();
                Navigator.openDetail(this.adapter.mContext, key);
                break;
        }
    }
}
