/*
 * initView finds the views, and initData wires them to the shared playlist and player from
 * MusicPlayerService. Picking a pager page makes its song current. The player's callbacks then
 * drive the screen: onSongPrepared refreshes the title, highlight, background and page through
 * showSong, and playing or pausing posts rotate events for the record pages. The listener added in
 * initData is removed in onRelease.
 */
package com.cylavio.zhss;

import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavio.zhss.adapter.MusicListAdapter;
import com.cylavio.zhss.adapter.MusicPlayerAdapter;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.Event;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.listener.PlayerListener;
import com.cylavio.zhss.media.MusicPlayer;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.EventBusUtil;

/**
 * Full-screen player over the shared playlist: one spinning record page per song, the playlist
 * below it, and the current song's cover as the background.
 */
public class MusicPlayerActivity extends BaseActivity implements PlayerListener {

    ImageView ivBackground;
    ViewPager viewPager;
    private TextView titleText;
    private RecyclerView musicList;

    /**
     * The shared playlist; the list rows and MusicPlayerScrollRunnable play, remove and find songs
     * through it.
     */
    PlaylistManager player;

    /**
     * The same shared playlist, read by MusicRecordFragment for the current song.
     */
    PlaylistManager playList;

    /**
     * The shared media player, listened to for the rotate events and the cover.
     */
    MusicPlayer musicPlayer;

    private MusicPlayerAdapter pagerAdapter;
    private MusicListAdapter listAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_player;
    }

    @Override
    public void initView() {
        ivBackground = (ImageView) findViewById(R.id.iv_background);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        titleText = (TextView) findViewById(R.id.title_text);
        musicList = (RecyclerView) findViewById(R.id.rv_music_list);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        player = MusicPlayerService.getPlayList(this);
        // Both fields point at the same object, so a change through either one is seen by the
        // other.
        playList = player;
        musicPlayer = MusicPlayerService.getMusicPlayer(this);

        // The pager, the list and the playlist share one live list, so positions match.
        pagerAdapter = new MusicPlayerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setData(player.getPlaylist());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping to another record plays its song; the jump back to the current song
                // (MusicPlayerScrollRunnable) lands here too and changes nothing.
                Song song = player.getPlaylist().get(position);
                if (!song.equals(player.getCurrentSong())) {
                    player.setCurrentSong(song);
                }
            }
        });

        listAdapter = new MusicListAdapter(R.layout.item_music_list, player.getPlaylist());
        // Clicks on a row's child views go to MusicListItemChildClickListener, which is given this
        // activity and the list adapter.
        listAdapter.setOnItemChildClickListener(new MusicListItemChildClickListener(this, listAdapter));
        // A row removed from the list is gone from the pager too.
        listAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only a full notifyDataSetChanged reaches onChanged, so each refresh of the list
                // in showSong also rebuilds the pager's pages.
                pagerAdapter.notifyDataSetChanged();
            }
        });
        musicList.setLayoutManager(new LinearLayoutManager(this));
        musicList.setAdapter(listAdapter);

        // Registered after both adapters exist, since the callbacks call showSong, which uses
        // them.
        musicPlayer.addListener(this);
        // With no current song the screen stays blank until a song is prepared.
        if (player.getCurrentSong() != null) {
            showSong(player.getCurrentSong());
        }
    }

    /**
     * Shows the song as current: title, list highlight, cover background and its record page.
     */
    private void showSong(Song song) {
        titleText.setText(song.getTitle());
        listAdapter.setSelectedSong(song);
        listAdapter.notifyDataSetChanged();
        // The cover loads asynchronously into a MusicPlayerDrawableTarget that is given this
        // activity.
        GlideUtils.with(this).load(song.getBanner()).into(new MusicPlayerDrawableTarget(this));
        // Posted so the pager has laid out its pages first.
        handler.post(new MusicPlayerScrollRunnable(this, song));
    }

    @Override
    public void onSongPrepared(MediaPlayer mediaPlayer, Song song) {
        // Each prepared song becomes the one shown, whichever path started it, including a swipe
        // in the pager.
        showSong(song);
    }

    /**
     * The record starts turning while a song plays.
     */
    @Override
    public void onSongPlaying(Song song) {
        EventBusUtil.postEvent(new EventObj(Event.MUSIC_START_ROTATE, song));
    }

    @Override
    public void onSongPaused(Song song) {
        // Pausing posts the matching stop event with the same song.
        EventBusUtil.postEvent(new EventObj(Event.MUSIC_STOP_ROTATE, song));
    }

    /**
     * Completion, errors and progress are not shown on this screen.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onError(MediaPlayer mediaPlayer, int what, int extra) {
    }

    @Override
    public void onProgressChanged(long progress, long total) {
    }

    @Override
    public void onRelease() {
        // Removes the listener so the shared player stops calling back into this released screen.
        musicPlayer.removeListener(this);
    }
}
