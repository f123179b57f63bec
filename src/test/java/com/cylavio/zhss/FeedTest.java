/*
 * Robolectric tests of the home feed as a device that has not signed in sees it after
 * TestSupport.backend(). The @Before method starts MainActivity, waits for the home fragment's
 * first channel to hold its seven rows, and keeps that activity and channel fragment in fields for
 * every test. The tests tap rows through small helpers that find a view by its text and climb to a
 * clickable parent. They trigger pull-to-refresh through the fragment's registered listener, and
 * they check the intents that the taps start. The login-card test changes the shared UserManager
 * state, which @After resets.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylavio.zhss.adapter.MainChannelAdapter;
import com.cylavio.zhss.bean.ChannelTypeEntity;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.db.DatabaseHelper;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Rebuilt by openFeed before every test; no state carries between tests.
     */
    private MainActivity main;
    /**
     * The first channel of the home fragment, which all the row tests tap.
     */
    private MainChannelFragment channel;

    /** A device where nobody has signed in yet, at home with the first channel's rows shown. */
    @Before
    public void openFeed() {
        TestSupport.backend();
        // UserManager is a singleton shared with other tests, so the feed must start signed out
        // for the login card to be offered.
        UserManager.getInstance().setLoggedIn(false);
        main = StartTest.startMain();
        // The main activity holds three fragments, and the first of them is home.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        TestSupport.waitFor(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        channel = (MainChannelFragment) home.getChildFragmentManager().getFragments().get(0);
        // Seven rows is the first page the backend serves for this channel; the later counts 14,
        // 22 and 21 grow from it.
        TestSupport.waitFor(() -> channel.adapter.getItemCount() == 7);
    }

    View row(int position) {
        channel.rlvChannel.scrollToPosition(position);
        // Scrolling lays out only after the looper runs, so the idle must come before
        // findViewByPosition.
        shadowOf(Looper.getMainLooper()).idle();
        return channel.rlvChannel.getLayoutManager().findViewByPosition(position);
    }

    static View clickable(View root, String text) {
        // Unlike DetailTest.text, this search does not require the view to be shown.
        View found = find(root, text);
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }

    static View find(View root, String text) {
        return TestSupport.find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * Pull-to-refresh. The gesture hands over to the layout's listener only when its spinner animation ends, which
     * Robolectric doesn't draw, so the listener the fragment registered is called as that end would call it.
     */
    void pullToRefresh() throws Exception {
        // The listener is a private field of the support library's SwipeRefreshLayout, so it is
        // read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(channel.srl)).onRefresh();
    }

    @Test
    public void channelRowsFromTheBackendRefreshAndOpenDetailOrSearch() throws Exception {
        assertEquals("诗词名家", channel.channelList.get(0).getMessage());

        clickable(row(0), "李白").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("obj_001", detail.getStringExtra("obj_key"));

        clickable(row(1), "更多城市").performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCollectActivity.class.getName(), search.getComponent().getClassName());
        // The suggestion extra is a JSON array whose first entry's text is the searched concept.
        assertEquals("城市", com.alibaba.fastjson.JSON.parseArray(search.getStringExtra("suggestion"))
                .getJSONObject(0).getString("text"));
        // Every search carries a click_time above 0.
        assertTrue(search.getIntExtra("click_time", 0) > 0);

        // currentTabIndex goes up by one with each refresh, and the login-card test relies on that
        // count too.
        int refreshes = main.currentTabIndex;
        pullToRefresh();
        // A refresh adds another page of seven rows to the seven already shown.
        TestSupport.waitFor(() -> channel.adapter.getItemCount() == 14);
        assertEquals(refreshes + 1, main.currentTabIndex);
        // The spinner must be stopped after the refresh completes.
        assertFalse(channel.srl.isRefreshing());
    }

    @Test
    public void selectedChannelLoadsItsOwnRowsAndGridCellsSearch() {
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Tab 2 of the home channel strip is the image channel.
        assertEquals("图片", home.tlChannel.getTabAt(2).getText().toString());
        home.tlChannel.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Channel fragments are matched by the type in their main_channel argument, not by their
        // position in the manager.
        MainChannelFragment images = (MainChannelFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> "image".equals(((ChannelTypeEntity) f.getArguments().getSerializable("main_channel")).type))
                .findFirst().get();
        TestSupport.waitFor(() -> images.adapter.getItemCount() == 3);
        // Image channels lay out as a grid row.
        assertEquals(MainChannelAdapter.TYPE_GRID, images.adapter.getItemViewType(0));

        RecyclerView grid = images.rlvChannel.getLayoutManager().findViewByPosition(0).findViewById(R.id.rlv_content_gride);
        grid.getChildAt(0).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCollectActivity.class.getName(), search.getComponent().getClassName());
        // A grid cell searches for the key of the channel's first text entity.
        assertTrue(search.getStringExtra("suggestion").contains(images.channelList.get(0).getTextEntities().get(0).getKey()));
    }

    @Test
    public void loginCardAtTheDrawnRefreshCountSignsInWithTheSmsCode() throws Exception {
        // The card is drawn when the refresh count reaches randomValue, so setting it two ahead
        // makes the second refresh below show the card.
        main.randomValue = main.currentTabIndex + 2;
        pullToRefresh();
        TestSupport.waitFor(() -> channel.adapter.getItemCount() == 14);
        pullToRefresh();
        // 14 + 7 new rows + 1 login card = 22.
        TestSupport.waitFor(() -> channel.adapter.getItemCount() == 22);
        // Item type 2 is the login card, inserted at position 2.
        assertEquals(2, channel.channelList.get(2).getItemType());

        View card = row(2);
        ((EditText) card.findViewById(R.id.et_user_name)).setText("13800138000");
        card.findViewById(R.id.btn_code).performClick();
        // The test waits until the backend has issued a code for the number, read back through
        // LoginTest.
        TestSupport.waitFor(() -> LoginTest.smsCode("13800138000") != null);
        card.findViewById(R.id.btn_login).performClick();
        // Tapping login without a code is refused with a toast and sends nothing.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.et_code)).setText(LoginTest.smsCode("13800138000"));
        Thread.sleep(1100); // the button ignores a second tap within a second (wall clock)
        card.findViewById(R.id.btn_login).performClick();

        TestSupport.waitFor(() -> UserManager.getInstance().isLoggedIn());
        // After signing in the card is removed, leaving 21 rows.
        assertEquals(21, channel.adapter.getItemCount());
        String userId = PrefsUtils.getString(main, PrefsUtils.userId, null);
        // The signed-in user's row in the local database must have user_state 1.
        try (Cursor user = DatabaseHelper.getDatabase().rawQuery(
                "select user_state from UserTable where user_id = ?", new String[]{userId})) {
            assertTrue(user.moveToFirst());
            assertEquals(1, user.getInt(0));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void audioRowPlaysOrQueuesAndImagePagerOpensTheBigImage() {
        // The device's player knows the served track (Robolectric's MediaPlayer must be told).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ImageUrlUtil.resourceUrl("<audio>aud_01")),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        View audio = row(4);
        // The title sits two levels below the row item that holds the play and add buttons.
        View first = (View) find(audio, "流水").getParent().getParent();
        // The first tap on the state icon makes this track current in the shared playlist.
        first.findViewById(R.id.audio_object_music_state).performClick();
        PlaylistManager playlist = MusicPlayerService.getPlayList(main);
        assertEquals("aob_001", playlist.getCurrentSong().getObj_key());
        assertTrue(playlist.getCurrentSong().getUri().contains("aud_01"));
        // A second tap on the track that is already current opens the full player.
        first.findViewById(R.id.audio_object_music_state).performClick();
        assertEquals(MusicPlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        View second = (View) find(audio, "十面埋伏").getParent().getParent();
        // The add icon on another track queues it and confirms with a toast.
        second.findViewById(R.id.item_audio_add_iv).performClick();
        assertEquals("已添加到播放列表", ShadowToast.getTextOfLatestToast());
        assertTrue(playlist.getPlaylist().stream().anyMatch(song -> "aob_002".equals(song.getObj_key())));

        ViewGroup pager = row(6).findViewById(R.id.vp_img_channel);
        // Tapping the second page opens the big image view at position 1 with all three images.
        pager.getChildAt(1).performClick();
        Intent big = shadowOf(main).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(1, big.getIntExtra("position", -1));
        List<ImageEntity> images = (List<ImageEntity>) big.getSerializableExtra("images");
        assertEquals(3, images.size());
        assertEquals("<img>img_05", images.get(1).getUrl());
    }

    @After
    public void signOut() {
        // The login-card test signs in through the shared UserManager, so the flag is reset for
        // whatever test runs next.
        UserManager.getInstance().setLoggedIn(false);
    }
}
