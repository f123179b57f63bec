/*
 * Robolectric tests of audio playback: the background player service and its notification, the
 * stored playlist, the player screen with its record pager and list, and the feed's audio pager
 * opening the music screen. Before each test the static singletons of the service, managers and
 * SongDB are set to null by reflection, so state from one test cannot reach the next. song builds
 * a Song for an audio resource and registers a 60 s media entry with ShadowMediaPlayer for its
 * URI. MainActivity's playSong, addToPlaylist and playerManager are the entry points. record and
 * rotating inspect a song's record fragment and its private timer field.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.adapter.MainChannelAudioPagerAdapter;
import com.cylavio.zhss.bean.MusicEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.manager.impl.MusicPlayerManager;
import com.cylavio.zhss.manager.impl.PlayListManagerImpl;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.SongDB;
import com.cylavio.zhss.view.RecordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Before
    public void freshPlayer() throws Exception {
        // The player, playlist and song store are process-wide singletons; each test starts with new ones.
        clear(MusicPlayerService.class, "player");
        clear(MusicPlayerService.class, "playList");
        clear(MusicPlayerManager.class, "instance");
        clear(PlayListManagerImpl.class, "instance");
        clear(SongDB.class, "instance");
    }

    private static void clear(Class<?> c, String name) throws Exception {
        // getDeclaredField throws NoSuchFieldException if a name does not match a declared field.
        // set(null, null) works only because these fields are static.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * audio is both the song id and, behind the <audio> prefix, part of the resource URL.
     */
    static Song song(String audio, String key, String title) {
        Song song = new Song();
        song.setId(audio);
        song.setUri(ImageUrlUtil.resourceUrl("<audio>" + audio));
        song.setObj_key(key);
        song.setTitle(title);
        // Registers the URI with the shadow player: MediaInfo(60000, 0) gives a 60 000 ms duration
        // and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getUri()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return song;
    }

    @Test
    public void playSongPlaysInTheBackgroundAndTheNotificationControlsIt() throws Exception {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only registers aud_02 with the shadow player. The returned song is discarded, and the
        // app later queues it as a similar object.
        song("aud_02", "aob_002", "十面埋伏");
        main.playSong(song("aud_01", "aob_001", "流水"));
        TestSupport.waitFor(() -> main.musicPlayer.isPlaying());
        // Playback runs through MusicPlayerService, started on the application.
        assertEquals(MusicPlayerService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification is posted for the playing song, and it is marked ongoing.
        TestSupport.waitFor(() -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("流水", shadowOf(n).getContentTitle());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // At the end of the list the similar audio objects are fetched and queued.
        TestSupport.waitFor(() -> main.playerManager.getPlaylist().size() == 2);
        assertEquals("十面埋伏", main.playerManager.getPlaylist().get(1).getTitle());

        // Action 1 pauses, action 2 moves to the next song and plays it, and action 3 stops
        // playback and removes the notification.
        n.actions[1].actionIntent.send();
        TestSupport.waitFor(() -> !main.musicPlayer.isPlaying());
        n.actions[2].actionIntent.send();
        TestSupport.waitFor(() -> main.musicPlayer.isPlaying());
        assertEquals("aob_002", main.playerManager.getCurrentSong().getObj_key());
        // The notification is fetched again rather than reading n, until its title shows the new
        // song.
        TestSupport.waitFor(() -> "十面埋伏".equals(shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle()));
        shadowOf(nm).getAllNotifications().get(0).actions[3].actionIntent.send();
        TestSupport.waitFor(() -> !main.musicPlayer.isPlaying() && shadowOf(nm).size() == 0);
    }

    @Test
    public void theStoredPlaylistFollowsRemovalsAndTheSavedSongAcrossARestart() throws Exception {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Song first = song("aud_01", "aob_001", "流水");
        Song second = song("aud_02", "aob_002", "十面埋伏");
        Song third = song("aud_03", "aob_003", "三");
        main.addToPlaylist(Arrays.asList(first, second, third));
        // Playback starts from the middle song.
        main.playerManager.setCurrentSong(second);
        TestSupport.waitFor(() -> main.musicPlayer.isPlaying());
        // first is removed while it is not playing. Removing second, the current song, moves
        // playback to third, the only one left.
        main.playerManager.removeSong(first);
        main.playerManager.removeSong(second);
        assertEquals(third, main.playerManager.getCurrentSong());
        TestSupport.waitFor(() -> main.musicPlayer.isPlaying());
        // Rebuilding the singletons drops all in-memory state, so getPlayList can only restore
        // what was stored.
        freshPlayer();
        PlaylistManager restored = MusicPlayerService.getPlayList(main);
        assertEquals(Collections.singletonList(third), restored.getPlaylist());
        assertEquals(third, restored.getCurrentSong());
    }

    @Test
    public void thePlayerScreenShowsTheListSpinsTheRecordAndSwitchesSongs() throws Exception {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Song first = song("aud_01", "aob_001", "流水");
        Song second = song("aud_02", "aob_002", "十面埋伏");
        main.playSong(first);
        // playSong with one song ends with two in the list, because the similar object is queued,
        // as in the first test.
        TestSupport.waitFor(() -> main.musicPlayer.isPlaying() && main.playerManager.getPlaylist().size() == 2);
        Navigator.openPlayer(main);
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // songs is the playlist from the player, and pager positions are checked against its
        // order.
        List<Song> songs = player.player.getPlaylist();
        TextView title = player.findViewById(R.id.title_text);
        RecyclerView list = player.findViewById(R.id.rv_music_list);
        assertEquals("流水", title.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, player.viewPager.getAdapter().getCount());
        assertEquals(songs.indexOf(first), player.viewPager.getCurrentItem());
        // The playing song's record spins, and pausing stops it.
        assertTrue(rotating(record(player, first)));
        player.musicPlayer.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rotating(record(player, first)));

        // Swiping to the other record plays it.
        player.viewPager.setCurrentItem(songs.indexOf(second));
        // Changing the pager page alone switches to that song and plays it.
        TestSupport.waitFor(() -> player.musicPlayer.isPlaying() && "十面埋伏".equals(title.getText().toString()));
        assertTrue(rotating(record(player, second)));
        // A tap on a row of the list plays that song.
        row(list, "流水").findViewById(R.id.ll_item).performClick();
        // Tapping the row plays the first song again, and it becomes the current song.
        TestSupport.waitFor(() -> "流水".equals(title.getText().toString()) && player.musicPlayer.isPlaying());
        assertEquals(first, player.player.getCurrentSong());
        // Deleting the other row drops it from the list and the pager.
        row(list, "十面埋伏").findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list and the pager both drop to one entry, and a success toast is shown.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, player.viewPager.getAdapter().getCount());
        assertEquals(player.getString(R.string.music_clear_one_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTrackOfTheFeedsAudioPagerOpensTheMusicScreenWithItsGroup() {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both entries point at aud_01; only their titles differ.
        List<MusicEntity> group = new ArrayList<>();
        for (String title : new String[]{"流水", "十面埋伏"}) {
            MusicEntity entity = new MusicEntity();
            entity.setTitle(title);
            entity.setAudioUrl(ImageUrlUtil.resourceUrl("<audio>aud_01"));
            group.add(entity);
        }
        // The feed's audio row puts its tracks, three to a page, in this pager.
        ViewPager pager = new ViewPager(main);
        // A bare pager becomes the activity's content, with one page for the single group.
        main.setContentView(pager);
        pager.setAdapter(new MainChannelAudioPagerAdapter(main, Collections.singletonList(group)));
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 of the pager is the RecyclerView for the first page.
        RecyclerView tracks = (RecyclerView) pager.getChildAt(0);
        // Taps the second track, position 1.
        tracks.getChildAt(1).findViewById(R.id.item_music_detail_iv).performClick();

        // The intent passes through TestSupport.acrossParcel before the screen is built from it.
        Intent intent = TestSupport.acrossParcel(shadowOf(main).getNextStartedActivity());
        assertEquals(1, intent.getIntExtra("position", -1));
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("音乐", ((TextView) music.findViewById(R.id.title_text)).getText().toString());
        RecyclerView others = music.findViewById(R.id.rlv_other_music);
        // The music screen lists the whole group, in order.
        assertEquals(2, others.getAdapter().getItemCount());
        assertEquals("十面埋伏", ((MusicEntity) ((BaseQuickAdapter) others.getAdapter()).getItem(1)).getTitle());
    }

    /**
     * Finds a row by its title among the laid-out children only, after idling so the list has laid
     * out.
     */
    static View row(RecyclerView list, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_music_text)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static RecordView record(MusicPlayerActivity player, Song song) {
        for (android.support.v4.app.Fragment f : player.getSupportFragmentManager().getFragments()) {
            // Several record fragments may exist. Only one that is added and whose DATA argument
            // equals the song is taken.
            if (f instanceof MusicRecordFragment && f.isAdded() && song.equals(f.getArguments().getSerializable("DATA"))) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no record for " + song.getTitle());
    }
    /**
     * Reads RecordView's private timer and treats a non-null timer as spinning.
     */
    static boolean rotating(RecordView record) throws Exception {
        Field timer = RecordView.class.getDeclaredField("timer");
        timer.setAccessible(true);
        return timer.get(record) != null;
    }
}
