/*
 * Handles taps on the children of a similar-objects audio row. A tap on the row body opens the
 * object's detail page. A tap on the state icon or the add icon opens the player if that icon is
 * already selected and a song is current. Otherwise it selects the icon and loads a one-song
 * playlist built from the item. The outer adapter's headerView holds the single icon currently
 * marked as selected. The state icon also starts playback, while the add icon only shows a toast.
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

class SimilarObjectChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DetailSummaryNewAdapter adapter;
    final PlaylistManager player;

    SimilarObjectChildClickListener(DetailSummaryNewAdapter adapter, PlaylistManager player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX item = (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX) adapter.getData().get(position);
        int itemId = view.getId();
        // Child ids other than these are ignored; only ll_music_item leads anywhere.
        if (itemId != R.id.audio_object_music_state && itemId != R.id.item_audio_add_iv) {
            if (itemId == R.id.ll_music_item) {
                Navigator.openDetail(this.adapter.mContext, item.name);
            }
            return;
        }

        // The cast relies on both handled ids being ImageViews.
        ImageView audioStateImage = (ImageView) view;
        // A second tap on an already selected icon opens the player only while a current song
        // exists; otherwise the song is rebuilt below.
        if (audioStateImage.isSelected() && this.player.getCurrentSong() != null) {
            Navigator.openPlayer(this.adapter.mContext);
            return;
        }

        audioStateImage.setSelected(true);
        // The previously selected icon is deselected so that only one stays selected. When the
        // same view is tapped again, it is left selected.
        if (this.adapter.headerView != null && this.adapter.headerView != audioStateImage) {
            this.adapter.headerView.setSelected(false);
        }
        this.adapter.headerView = audioStateImage;

        Song selectedSong = new Song();
        String audioId = item.audio;
        // Both audio and name must be non-empty. Otherwise a toast reports the missing link, the
        // playlist is left as it was, and the icon stays selected.
        if (audioId != null && !TextUtils.isEmpty(audioId) && !TextUtils.isEmpty(item.name)) {
            // The id comes from the audio path through extractAfterTag. The URI and the banner are
            // turned into full resource URLs.
            selectedSong.setId(StringUtils.extractAfterTag(item.audio));
            selectedSong.setUri(ImageUrlUtil.resourceUrl(item.audio));
            if (item.getImage() != null && item.getImage().size() > 0) {
                selectedSong.setBanner(ImageUrlUtil.resourceUrl(item.getImage().get(0)));
            }
            selectedSong.setObj_key(item.name);
            selectedSong.setTitle(item.obj_name);
            // With a null default, a user with no stored id gets a null userId.
            String userId = PrefsUtils.getString(this.adapter.mContext, PrefsUtils.userId, (String) null);
            selectedSong.setUserId(userId);
            List<Song> songs = new ArrayList<>();
            songs.add(selectedSong);
            // Each tap replaces the whole playlist with a list of one song.
            this.player.setPlaylist(songs);
            // Only the state icon makes the song current. The add icon just confirms with a toast.
            boolean playnow = (view.getId() == R.id.audio_object_music_state);
            if (playnow) {
                this.player.setCurrentSong(selectedSong);
            } else {
                ToastUtils.show(this.adapter.mContext, this.adapter.mContext.getString(R.string.music_add_list));
            }
        } else {
            ToastUtils.show(this.adapter.mContext, "歌曲链接不存在!");
        }
    }
}
