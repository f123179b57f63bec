/*
 * Handles taps on child views of a playlist row. Tapping the row makes its song current in the
 * player and selected in the adapter. Tapping delete removes the song at that position from the
 * player's playlist. If no current song remains, the player is destroyed and the activity
 * finishes; otherwise the selection follows the new current song.
 */
package com.cylavio.zhss;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.adapter.MusicListAdapter;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.util.ToastUtils;

class MusicListItemChildClickListener
  implements BaseQuickAdapter.OnItemChildClickListener
{
  final MusicPlayerActivity activity;
  final MusicListAdapter adapter;

  MusicListItemChildClickListener(MusicPlayerActivity paramMusicPlayerActivity, MusicListAdapter paramMusicListAdapter)
  {
    this.activity = paramMusicPlayerActivity;
    this.adapter = paramMusicListAdapter;
  }
  
  @Override
  public void onItemChildClick(BaseQuickAdapter paramBaseQuickAdapter, View paramView, int paramInt)
  {
    // The song is read before the switch, so the position must index the adapter's data in every
    // branch.
    Song localSong = (Song)paramBaseQuickAdapter.getData().get(paramInt);
    switch (paramView.getId())
    {
    default: 
      break;
    case R.id.ll_item: 
      this.activity.player.setCurrentSong(localSong);
      this.adapter.setSelectedSong(localSong);
      this.adapter.notifyDataSetChanged();
      break;
    case R.id.iv_delete: 
      Song removedSong = (Song)this.activity.player.getPlaylist().get(paramInt);
      this.activity.player.removeSong(removedSong);
      if (this.activity.player.getCurrentSong() == null)
      {
        this.activity.player.destroy();
        this.activity.finish();
      }
      else
      {
        this.adapter.setSelectedSong(this.activity.player.getCurrentSong());
      }
      // The redraw and the toast run after either delete outcome, including when the activity is
      // finishing.
      paramBaseQuickAdapter.notifyDataSetChanged();
      ToastUtils.show(this.activity.context, this.activity.getString(R.string.music_clear_one_success));
    }
  }
}
