/*
 * Moves the player's ViewPager, without animation, to the page of the given song, using that
 * song's index in the player's playlist.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.bean.Song;

class MusicPlayerScrollRunnable
  implements Runnable
{
  final MusicPlayerActivity activity;
  final Song song;

  MusicPlayerScrollRunnable(MusicPlayerActivity paramMusicPlayerActivity, Song paramSong)
  {
    this.activity = paramMusicPlayerActivity;
    this.song = paramSong;
  }
  
  @Override
  public void run()
  {
    // indexOf returns -1 when the song is not in the playlist.
    int i = this.activity.player.getPlaylist().indexOf(this.song);
    this.activity.viewPager.setCurrentItem(i, false);
  }
}
