/*
 * Handles taps on child views of the similar-items list. The play and add buttons share one path.
 * If the tapped button is already selected and a song is current, the playing screen opens.
 * Otherwise the button becomes selected, the button previously held in fragment.rootView is
 * cleared, and a one-song playlist built from the row goes to PlaylistManager. After that, play
 * makes the song current, and add only shows a toast.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.DetailSimilarEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class SimilarItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final DetailSimilarFragment fragment;
    final PlaylistManager musicPlayer;

    SimilarItemChildClickListener(DetailSimilarFragment fragment, PlaylistManager musicPlayer) {
        this.fragment = fragment;
        this.musicPlayer = musicPlayer;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // List.get throws if position is outside the adapter's data, and the cast assumes every
        // item is an ObjectsBean.
        DetailSimilarEntity.BodyBean.ObjectsBean bean = (DetailSimilarEntity.BodyBean.ObjectsBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.audio_object_music_state:
            case R.id.item_audio_add_iv: {
                // The button's selected state serves as its "playing" flag; a selected button
                // alone is not enough, a current song must also exist.
                boolean isPlaying = view.isSelected();
                ImageView rootView = (ImageView) view;
                if (isPlaying && musicPlayer.getCurrentSong() != null) {
                    Navigator.openPlaying(fragment.context);
                } else {
                    view.setSelected(true);

                    // fragment.rootView remembers the last selected button across clicks, so only
                    // one button stays selected at a time.
                    if (fragment.rootView != null && fragment.rootView != rootView) {
                        fragment.rootView.setSelected(false);
                    }
                    fragment.rootView = rootView;
                    Song song = new Song();
                    String music = bean.audio;
                    // Both the audio path and the name must be non-empty. If either is empty, an
                    // error toast shows and the button stays selected.
                    if (music != null && !TextUtils.isEmpty(music) && !TextUtils.isEmpty(bean.name)) {
                        song.setId(StringUtils.extractAfterTag(bean.audio));
                        String playPath = ImageUrlUtil.resourceUrl(bean.audio);
                        song.setUri(playPath);
                        String banner = bean.image;
                        // The banner is optional; a row without an image produces a song with no
                        // banner set.
                        if (banner != null && !TextUtils.isEmpty(banner)) {
                            song.setBanner(ImageUrlUtil.resourceUrl(bean.image));
                        }
                        song.setObj_key(bean.name);
                        song.setTitle(bean.obj_name);
                        // userId is null when no user id is stored in preferences.
                        song.setUserId(PrefsUtils.getString(fragment.context, PrefsUtils.userId, null));
                        List<Song> songs = new ArrayList<>();
                        songs.add(song);
                        // Both buttons add this song to the stored playlist, which setPlaylist
                        // saves and reloads whole.
                        musicPlayer.setPlaylist(songs);
                        // Only the play button sets the current song; the add button just confirms
                        // with a toast.
                        if (view.getId() == R.id.audio_object_music_state) {
                            musicPlayer.setCurrentSong(song);
                        } else {
                            Context context = fragment.context;
                            ToastUtils.showMessage(context, context.getString(R.string.music_add_list));
                        }
                    } else {
                        ToastUtils.showMessage(fragment.context, "歌曲链接不存在!");
                    }
                }
                break;
            }
            case R.id.ll_music_item: {
                // Tapping the row body opens the item by its name field. Child ids not listed here
                // are ignored.
                String name = bean.name;
                Navigator.openByName(fragment.context, name);
                break;
            }
        }
    }
}
