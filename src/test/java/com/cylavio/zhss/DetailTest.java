package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.adapter.DetailSummaryNewAdapter;
import com.cylavio.zhss.bean.UserBehavior;
import com.cylavio.zhss.bean.UserEntity;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.db.UserViewHistoryDB.UserViewHistoryDao;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.ActivityStack;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;
import com.cylavio.zhss.util.Navigator;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The object detail screen (J15), its reading-time analytics (J16), the summary tab with its like,
 * bookmark and comments (J17-J19) and the object timeline (J26).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /** Opens the detail screen the way the app does, through Navigator.openDetail, and waits for its tabs. */
    static ActivityController<NewDetailActivity> open(String objKey) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openDetail(host, objKey);
        ActivityController<NewDetailActivity> c = Robolectric.buildActivity(NewDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        TabLayout tabs = c.get().findViewById(R.id.tl_detail_title);
        TestSupport.waitFor(() -> tabs.getTabCount() > 0);
        return c;
    }

    /** The shown view whose text is exactly the text, or null. */
    static TextView text(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the shadow MediaPlayer play any source, as a minute of sound. */
    static void playable() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** The summary tab once its comments, the last thing it loads, have arrived. */
    static DetailSummaryFragment summary(NewDetailActivity a) {
        DetailSummaryFragment f = (DetailSummaryFragment) a.getSupportFragmentManager().getFragments().get(0);
        TestSupport.waitFor(() -> f.hotCommitEntity != null);
        return f;
    }

    /** Scrolls the list to its first row of the view type and returns that row's view. */
    static View row(RecyclerView list, int viewType) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (list.getAdapter().getItemViewType(p) == viewType) {
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return list.getLayoutManager().findViewByPosition(p);
            }
        }
        throw new AssertionError("no row of type " + viewType);
    }

    /**
     * Signs in as the device's anonymous user the way MainLoginObserver does: the session cookie, the
     * user row and the stored user id. Returns the user id.
     */
    static String login() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String reply = ApiClient.createService(ApiService.class).anonymousLogin(DeviceUtils.getDeviceId(app), 0, "", 0, 0, "")
                .blockingFirst().string();
        JSONObject user = new JSONObject(reply).getJSONObject("resultObj");
        UserEntity entity = new UserEntity();
        entity.setUser_id(user.getString("user_id"));
        entity.setUsername(user.getString("username"));
        entity.setAvator(user.getString("avator"));
        entity.setSession_id(user.getString("sessionid"));
        UserDao.getInstance().insertOrUpdate(entity);
        PrefsUtils.putString2(app, PrefsUtils.userId, user.getString("user_id"));
        return user.getString("user_id");
    }

    /** The object of the newest row of the signed-in user's view history. */
    static String lastViewed() throws Exception {
        String reply = ApiClient.createService(ApiService.class).getViews(1, 1).blockingFirst().string();
        return new JSONObject(reply).getJSONObject("resultObj").getJSONArray("data").getJSONObject(0).getString("obj_key");
    }

    static int views(String objKey) throws Exception {
        String reply = ApiClient.createService(ApiService.class).reportStatistics("[\"" + objKey + "\"]").blockingFirst().string();
        return new JSONObject(reply).getJSONObject("resultObj").getJSONObject(objKey).getInt("view");
    }

    @Test
    public void detailScreenShowsTabsHeaderTagsAndCountsTheView() throws Exception {
        TestSupport.backend();
        int before = views("obj_002");
        NewDetailActivity a = open("obj_002").get();
        TabLayout tabs = a.findViewById(R.id.tl_detail_title);
        assertEquals("概要", tabs.getTabAt(0).getText());
        assertEquals(tabs.getTabCount(), a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "obj_002".equals(f.getArguments().getString("obj_key"))).count());
        assertEquals(before + 2, views("obj_002"));
        assertEquals("杜甫/子美", ((TextView) a.findViewById(R.id.head_title)).getText().toString());
        // A tag with a key opens that object; a plain attribute tag opens nothing.
        text(a.findViewById(R.id.head_tab), "人物:李白").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("obj_001", next.getStringExtra("obj_key"));
        text(a.findViewById(R.id.head_tab), "唐").performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // Tapping a tab shows its page.
        tabs.getTabAt(2).select();
        assertEquals(2, ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp_detail_body)).getCurrentItem());
    }

    @Test
    public void floatMenuShowsWithMoreThanFiveDetailsOrWhileTheHeaderSongPlays() {
        TestSupport.backend();
        playable();
        MusicPlayerService.getMusicPlayer(RuntimeEnvironment.getApplication()).pause();
        ActivityStack.getInstance().detailActivities.clear();
        NewDetailActivity fifth = null;
        for (int i = 1; i <= 5; i++) {
            fifth = open("obj_00" + i).get();
        }
        assertNull(fifth.findViewById(R.id.float_home_iv_left));
        assertNotNull(open("obj_006").get().findViewById(R.id.float_home_iv_left));

        ActivityStack.getInstance().detailActivities.clear();
        ActivityController<NewDetailActivity> c = open("aob_001");
        NewDetailActivity a = c.get();
        assertNull(a.findViewById(R.id.float_home_iv_left));
        a.findViewById(R.id.iv_play_control).performClick();
        assertEquals("aob_001", a.playerManager.getCurrentSong().getObj_key());
        TestSupport.waitFor(() -> a.musicPlayer.isPlaying());
        c.pause().resume();
        assertNotNull(a.findViewById(R.id.float_home_iv_left));
    }

    @Test
    public void readingTimeIsStoredAndUploadedWhenTheLastDetailCloses() throws Exception {
        TestSupport.backend();
        login();
        ActivityStack.getInstance().detailActivities.clear();
        UserViewHistoryDao dao = new UserViewHistoryDao();
        dao.deleteAll();
        ActivityController<NewDetailActivity> read = open("obj_003");
        ActivityController<NewDetailActivity> glanced = open("obj_006");
        read.get().stayedSeconds = 5;
        read.pause().stop();
        glanced.pause().stop();
        // Only the visit of 5 seconds or more is kept.
        assertEquals(1, dao.queryAll().size());
        UserBehavior row = dao.queryAll().get(0);
        assertEquals("obj_003", row.obj_key);
        assertEquals("人物", row.concept_name);
        assertEquals("object", row.front_type);
        assertTrue(row.end_time >= row.start_time && row.start_time > 0);
        // Closing a detail while another is open uploads nothing; closing the last one uploads the rows.
        read.destroy();
        assertEquals(1, dao.queryAll().size());
        glanced.destroy();
        TestSupport.waitFor(() -> dao.queryAll().isEmpty());
        assertEquals("obj_003", lastViewed());
    }

    @Test
    public void uploadsAfterSixtySecondsOrAtTenRowsAndRecalculatesInterestsAtThirty() throws Exception {
        TestSupport.backend();
        login();
        ActivityStack.getInstance().detailActivities.clear();
        UserViewHistoryDao dao = new UserViewHistoryDao();
        dao.deleteAll();
        UserManager.getInstance().setHistorySize(0);
        // At 60 seconds the visit is stored and uploaded at once; 1 row in the history is below 30.
        NewDetailActivity minute = open("obj_008").get();
        minute.stayedSeconds = 59;
        TestSupport.waitFor(() -> UserManager.getInstance().getHistoryCount() == 1 && dao.queryAll().isEmpty());
        assertEquals("obj_008", lastViewed());
        // With 9 rows stored, a tenth on leaving a detail uploads them all; the 30th row of the history
        // asks the server to recalculate the interests, which resets the counter.
        UserManager.getInstance().setHistorySize(20);
        ActivityController<NewDetailActivity> tenth = open("obj_009");
        for (int i = 0; i < 9; i++) {
            dao.add(tenth.get().buildUserBehavior());
        }
        tenth.get().stayedSeconds = 5;
        tenth.pause().stop();
        TestSupport.waitFor(() -> dao.queryAll().isEmpty() && UserManager.getInstance().getHistoryCount() == 0);
        assertEquals("obj_009", lastViewed());
    }

    @Test
    public void summaryShowsAnArticleAsItsWebPageOrItsText() {
        TestSupport.backend();
        NewDetailActivity page = open("art_001").get();
        DetailSummaryFragment f = (DetailSummaryFragment) page.getSupportFragmentManager().getFragments().get(0);
        WebView web = page.findViewById(R.id.wv_tree);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(ImageUrlUtil.textUrl("<text/html>htm_001"), shadowOf(web).getLastLoadedUrl());
        // Once the page has loaded halfway, the cards and the comments follow.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        TestSupport.waitFor(() -> f.hotCommitEntity != null);
        assertEquals(View.GONE, page.findViewById(R.id.prograssBar).getVisibility());

        NewDetailActivity text = open("art_002").get();
        TextView info = text.findViewById(R.id.etv_info_detail);
        TestSupport.waitFor(() -> info.getText().toString().startsWith("今年出生的三只大熊猫幼崽"));
        summary(text);
    }

    @Test
    public void summaryCardsSwitchTabsAndPlayOrQueueTheirAudio() {
        TestSupport.backend();
        playable();
        NewDetailActivity a = open("obj_010").get();
        RecyclerView list = summary(a).rlBody;
        row(list, DetailSummaryNewAdapter.ITEM_IMP_SIMILAR_OBJECTS).findViewById(R.id.tv_similar_all).performClick();
        ViewPager pager = a.findViewById(R.id.vp_detail_body);
        TabLayout tabs = a.findViewById(R.id.tl_detail_title);
        assertEquals("相似", tabs.getTabAt(pager.getCurrentItem()).getText());

        RecyclerView audios = row(list, DetailSummaryNewAdapter.ITEM_AUDIO).findViewById(R.id.audio_rl);
        audios.getChildAt(0).findViewById(R.id.item_audio_add_iv).performClick();
        assertEquals(a.getString(R.string.music_add_list), ShadowToast.getTextOfLatestToast());
        assertTrue(a.playerManager.getPlaylist().stream().anyMatch(song -> "aob_001".equals(song.getObj_key())));
        audios.getChildAt(0).findViewById(R.id.audio_object_music_image).performClick();
        assertEquals("aob_001", a.playerManager.getCurrentSong().getObj_key());
    }
}
