/*
 * Binds one audio object row with its name, cover image, category label and play-state icon. The
 * icon is selected only when the playlist's current song id matches the id extracted from the
 * row's first audio entry and the shared player is playing, so rebinding the row refreshes it.
 * Taps on the row, the state icon and the add icon are registered as child clicks for the
 * adapter's OnItemChildClickListener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ImageObjectEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.media.MusicPlayer;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.StringUtils;

import java.util.List;

public class MainChannelAudioObjectAdapter extends BaseQuickAdapter<ImageObjectEntity, BaseViewHolder> {
  public MainChannelAudioObjectAdapter(int layoutResId, @Nullable List<ImageObjectEntity> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ImageObjectEntity item) {
    List<String> imgs = item.getImgs();
    TextView tvAudioName = helper.getView(R.id.audio_object_music_name);
    tvAudioName.setText(item.getName());

    TextView tvAudioSummary = helper.getView(R.id.audio_object_music_info);
    // The summary is set through a pre-draw listener, which runs after the name view is laid out
    // and before it is drawn.
    tvAudioName.getViewTreeObserver().addOnPreDrawListener(
        new ChannelAudioSummaryPreDrawListener(this, tvAudioName, tvAudioSummary, item));
    ImageView ivAudioImg = helper.getView(R.id.audio_object_music_image);
    ImageView ivMusicState = helper.getView(R.id.audio_object_music_state);

    MusicPlayer player = MusicPlayerService.getMusicPlayer(mContext);
    PlaylistManager playList = MusicPlayerService.getPlayList(mContext);
    //设置播放状态
    Song currentSong = playList.getCurrentSong();
    boolean isPlaying = player.isPlaying();
    if (item.getAudios() != null && item.getAudios().size() > 0) {
      String audioId = item.getAudios().get(0);
      // StringUtils.extractAfterTag turns the raw first audio entry into the form compared with
      // Song.getId.
      String audioId1 = StringUtils.extractAfterTag(audioId);
      ivMusicState.setSelected(currentSong != null && currentSong.getId().equals(audioId1) && isPlaying);
    } else {
      ivMusicState.setSelected(false);
    }

    // The cover loads only when at least one image exists.
    if (imgs != null && imgs.size() > 0) {
      ImageLoader.load(mContext, ivAudioImg, imgs.get(0));
    }
    helper.addOnClickListener(R.id.ll_music_item);
    helper.addOnClickListener(R.id.audio_object_music_state);
    helper.addOnClickListener(R.id.item_audio_add_iv);
    helper.setGone(R.id.label_layout_music, true);
    helper.setText(R.id.tv_cname_one, item.getC_name());
  }
}
