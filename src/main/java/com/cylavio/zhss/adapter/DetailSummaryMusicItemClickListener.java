/*
 * Handles taps on the child views of a music row. Tapping the play-state or add icon opens the
 * music player when that icon is already selected and a song is loaded. Otherwise it builds a
 * one-song playlist from the row's audio item and hands it to the shared PlaylistManager. The
 * adapter's emptyView field tracks the single selected icon across rows. Tapping the row itself
 * opens the item's detail screen.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class DetailSummaryMusicItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DetailSummaryAdapter adapter;
    final PlaylistManager musicPlayer;

    DetailSummaryMusicItemClickListener(DetailSummaryAdapter adapter, PlaylistManager musicPlayer) {
        this.adapter = adapter;
        this.musicPlayer = musicPlayer;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field. Row data comes from the list adapter passed in,
        // while the context and the selected icon come from this.adapter.
        DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX item = (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.item_audio_add_iv:
            case R.id.audio_object_music_state:
                ImageView batten = (ImageView) view;
                if (batten.isSelected() && musicPlayer.getCurrentSong() != null) {
                    Navigator.openMusicPlayer(this.adapter.mContext);
                } else {
                    // The icon is selected and recorded before the audio check below, so it stays
                    // selected even when that check returns early.
                    batten.setSelected(true);
                    // Deselecting the previous icon keeps at most one selected. The identity check
                    // skips the case where the same icon is tapped again.
                    if (this.adapter.emptyView != null && this.adapter.emptyView != batten) {
                        this.adapter.emptyView.setSelected(false);
                    }
                    this.adapter.emptyView = batten;
                    Song song = new Song();
                    // The item needs both an audio path and a name. Otherwise a toast is shown and
                    // nothing is queued.
                    if (item.audio == null || TextUtils.isEmpty(item.audio) || TextUtils.isEmpty(item.name)) {
                        ToastUtils.show(this.adapter.mContext, "歌曲链接不存在!");
                        return;
                    }
                    song.setId(StringUtils.extractAfterTag(item.audio));
                    song.setUri(ImageUrlUtil.resourceUrl(item.audio));
                    // Only the first image becomes the banner. With no images, the banner stays
                    // unset.
                    if (item.getImage() != null && item.getImage().size() > 0) {
                        song.setBanner(ImageUrlUtil.resourceUrl(item.getImage().get(0)));
                    }

                    song.setObj_key(item.name);
                    song.setTitle(item.obj_name);
                    // The stored user id is attached to the song, with null passed as the
                    // fallback.
                    song.setUserId(PrefsUtils.getString(this.adapter.mContext, PrefsUtils.userId, null));
                    List<Song> list = new ArrayList<>();
                    list.add(song);
                    // Each tap replaces the playlist with this one song rather than appending to
                    // it.
                    musicPlayer.setPlaylist(list);
                    // Only the play-state icon makes the song current. The add icon sets the
                    // playlist and confirms with a toast.
                    if (view.getId() == R.id.audio_object_music_state) {
                        musicPlayer.setCurrentSong(song);
                    } else {
                        ToastUtils.show(this.adapter.mContext, this.adapter.mContext.getString(R.string.music_add_list));
                    }

                }
                break;
            case R.id.ll_music_item:
                String key = item.name;
                Navigator.openDetail(this.adapter.mContext, key);
                break;
        }
    }
}
