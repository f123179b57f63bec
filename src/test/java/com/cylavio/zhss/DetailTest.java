/*
 * Robolectric tests that drive the detail screen after TestSupport.backend() and check it against
 * what the server reports. The helpers at the top open the screen through Navigator from a
 * throwaway host activity, wait on the main looper for its asynchronous loads, and find rows by
 * view type or views by their text. Other helpers call ApiService directly to read the server's
 * side: view counts, comments, like and bookmark state, and view history. The reading-time tests
 * rely on shared state (ActivityStack's detail list, UserManager's history counter and the local
 * view-history table), so each one resets that state before it opens anything.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.view.View;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The object detail screen, its reading-time analytics, the summary tab with its like, bookmark and
 * comments, and the object timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /** Opens the detail screen the way the app does, through Navigator.openDetail, and waits for its tabs. */
    static ActivityController<NewDetailActivity> open(String objKey) {
        // A null tab sends the call down the Navigator.openDetail branch of the two-argument
        // overload.
        return open(objKey, null);
    }

    /** The same through Navigator.openObjectDetail with the tab to show first, when one is given. */
    static ActivityController<NewDetailActivity> open(String objKey, String tab) {
        // Navigator needs a real Activity to start from; the host exists only so its shadow can
        // record the intent Navigator builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (tab == null) {
            Navigator.openDetail(host, objKey);
        } else {
            Navigator.openObjectDetail(host, objKey, tab);
        }
        // The detail activity is built from the recorded intent, so it receives exactly the extras
        // Navigator put in, as the app would deliver them.
        ActivityController<NewDetailActivity> c = Robolectric.buildActivity(NewDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        TabLayout tabs = c.get().findViewById(R.id.tl_detail_title);
        // The tabs are filled after the backend replies, so a screen returned before any tab
        // exists would fail tests that index tabs or fragments.
        TestSupport.waitFor(() -> tabs.getTabCount() > 0);
        return c;
    }

    /** The shown view whose text is exactly the text, or null. */
    static TextView text(View root, String text) {
        // Views that are not shown are skipped, so a hidden copy of the same text elsewhere in the
        // tree cannot be matched; no match yields null rather than an exception.
        return (TextView) TestSupport.find(root, v -> v.isShown() && v instanceof TextView
                && text.equals(((TextView) v).getText().toString()));
    }

    /** Lets the shadow MediaPlayer play any source, as a minute of sound. */
    static void playable() {
        // In Robolectric's MediaInfo the first argument is the duration in milliseconds and the
        // second the preparation delay, so every source prepares at once and lasts 60000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** The summary tab once its comments, the last thing it loads, have arrived. */
    static DetailSummaryFragment summary(NewDetailActivity a) {
        // The summary is taken to be the first fragment the manager holds, which matches tab 0
        // being the summary tab.
        DetailSummaryFragment f = (DetailSummaryFragment) a.getSupportFragmentManager().getFragments().get(0);
        // hotCommitEntity serves only as a readiness signal: once it is set, the rows that the
        // tests click are in the adapter.
        TestSupport.waitFor(() -> f.hotCommitEntity != null);
        return f;
    }

    /** Scrolls the list to its first row of the view type and returns that row's view. */
    static View row(RecyclerView list, int viewType) {
        // The adapter is scanned from position 0, so the first row of the type wins even if later
        // rows share it.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (list.getAdapter().getItemViewType(p) == viewType) {
                list.scrollToPosition(p);
                // The RecyclerView lays out only after the looper runs; without this idle,
                // findViewByPosition returns null for a row that was off screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return list.getLayoutManager().findViewByPosition(p);
            }
        }
        // A screen whose adapter has no row of the type fails the test here, and never with a null
        // view further on.
        throw new AssertionError("no row of type " + viewType);
    }

    static JSONObject comments(String objKey) throws Exception {
        // The reply also carries is_like and is_collect for the signed-in user, which the like and
        // bookmark test reads together with the data array of comments.
        String reply = ApiClient.createService(ApiService.class).getArticleComments(objKey, 10, 1).blockingFirst().string();
        return new JSONObject(reply).getJSONObject("resultObj");
    }

    static int background(View view) {
        // Robolectric remembers which resource a drawable was inflated from, so tests compare
        // icons by mipmap id rather than by pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Signs in as the device's anonymous user the way MainLoginObserver does: the session cookie, the
     * user row and the stored user id. Returns the user id.
     */
    static String login() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The device id comes from DeviceUtils, so every call on the same emulated device signs in
        // as the same anonymous user and sees that user's server-side likes and history.
        String reply = ApiClient.createService(ApiService.class).anonymousLogin(DeviceUtils.getDeviceId(app), 0, "", 0, 0, "")
                .blockingFirst().string();
        JSONObject user = new JSONObject(reply).getJSONObject("resultObj");
        UserEntity entity = new UserEntity();
        entity.setUser_id(user.getString("user_id"));
        entity.setUsername(user.getString("username"));
        entity.setAvator(user.getString("avator"));
        entity.setSession_id(user.getString("sessionid"));
        // The session id is stored with the user row, and the stored user id is then written to
        // prefs under PrefsUtils.userId, as the app's own login does.
        UserDao.getInstance().insertOrUpdate(entity);
        PrefsUtils.putString2(app, PrefsUtils.userId, user.getString("user_id"));
        return user.getString("user_id");
    }

    /** The object of the newest row of the signed-in user's view history. */
    static String lastViewed() throws Exception {
        String reply = ApiClient.createService(ApiService.class).getViews(1, 1).blockingFirst().string();
        // The single row of the first page is the most recent view, which the upload tests use to
        // prove the server received a row.
        return new JSONObject(reply).getJSONObject("resultObj").getJSONArray("data").getJSONObject(0).getString("obj_key");
    }

    /** Taps the text as a finger would: the nearest view under it that listens to clicks gets the click. */
    static void tap(View root, String text) {
        View view = text(root, text);
        // Labels are often plain TextViews inside a clickable container, so the loop climbs
        // parents until one has a listener and clicks that one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The server's counts for the object (comemnt, good, view); asking counts a view. */
    static JSONObject counts(String objKey) throws Exception {
        // The endpoint takes a JSON array of keys; one key gives ["obj_002"], and the reply is
        // keyed by object.
        String reply = ApiClient.createService(ApiService.class).reportStatistics("[\"" + objKey + "\"]").blockingFirst().string();
        return new JSONObject(reply).getJSONObject("resultObj").getJSONObject(objKey);
    }

    @Test
    public void detailScreenShowsTabsHeaderTagsAndCountsTheView() throws Exception {
        TestSupport.backend();
        // Read before opening, because both the screen and this request itself add to the server's
        // view count.
        int before = counts("obj_002").getInt("view");
        NewDetailActivity a = open("obj_002").get();
        TabLayout tabs = a.findViewById(R.id.tl_detail_title);
        assertEquals("概要", tabs.getTabAt(0).getText());
        // Every page fragment carries the object key in its arguments, so there must be one
        // matching fragment per tab.
        assertEquals(tabs.getTabCount(), a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && "obj_002".equals(f.getArguments().getString("obj_key"))).count());
        // Two more views: one from opening the screen and one from the counts request, as the note
        // on counts says.
        assertEquals(before + 2, counts("obj_002").getInt("view"));
        assertEquals("杜甫/子美", ((TextView) a.findViewById(R.id.head_title)).getText().toString());
        // A tag with a key opens that object; a plain attribute tag opens nothing.
        text(a.findViewById(R.id.head_tab), "人物:李白").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("obj_001", next.getStringExtra("obj_key"));
        // "唐" is a tag without a key, so the click must start no activity at all.
        text(a.findViewById(R.id.head_tab), "唐").performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // Tapping a tab shows its page.
        tabs.getTabAt(2).select();
        // Selecting tab 2 must move the pager to page 2.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_detail_body)).getCurrentItem());
        // An article's header tags search for their object instead.
        NewDetailActivity article = open("art_001").get();
        // An article uses a different header layout (head_title_tv and special_head_tab) from an
        // object.
        assertEquals("诗仙故里文化节开幕", ((TextView) article.findViewById(R.id.head_title_tv)).getText().toString());
        text(article.findViewById(R.id.special_head_tab), "人物:李白").performClick();
        Intent search = shadowOf(article).getNextStartedActivity();
        assertEquals(SearchCollectActivity.class.getName(), search.getComponent().getClassName());
        // The search receives a suggestion string that contains the tag's object key.
        assertTrue(search.getStringExtra("suggestion").contains("obj_001"));
    }

    @Test
    public void floatMenuShowsWithMoreThanFiveDetailsOrWhileTheHeaderSongPlays() {
        TestSupport.backend();
        playable();
        // The shared player is paused so that a song left over from another test cannot make the
        // menu show.
        MusicPlayerService.getMusicPlayer(RuntimeEnvironment.getApplication()).pause();
        // The stack is shared across tests; clearing it makes the five opened here the only detail
        // activities counted.
        ActivityStack.getInstance().detailActivities.clear();
        NewDetailActivity fifth = null;
        for (int i = 1; i <= 5; i++) {
            fifth = open("obj_00" + i).get();
        }
        // Five open details is not more than five, so the float menu is absent.
        assertNull(fifth.findViewById(R.id.float_home_iv_left));
        // A sixth detail is the first one to show the menu.
        assertNotNull(open("obj_006").get().findViewById(R.id.float_home_iv_left));

        ActivityStack.getInstance().detailActivities.clear();
        ActivityController<NewDetailActivity> c = open("aob_001");
        NewDetailActivity a = c.get();
        // With the stack cleared, an audio object's screen starts without the menu until its
        // header song plays.
        assertNull(a.findViewById(R.id.float_home_iv_left));
        a.findViewById(R.id.iv_play_control).performClick();
        // The header play button puts the object's own song into the playlist as the current song.
        assertEquals("aob_001", a.playerManager.getCurrentSong().getObj_key());
        TestSupport.waitFor(() -> a.musicPlayer.isPlaying());
        // The menu is checked again only when the activity comes back to the front, so a pause and
        // a resume lets it see the playing song.
        c.pause().resume();
        assertNotNull(a.findViewById(R.id.float_home_iv_left));
    }

    @Test
    public void readingTimeIsStoredAndUploadedWhenTheLastDetailCloses() throws Exception {
        TestSupport.backend();
        // Reading rows are uploaded for a signed-in user, so the history can be checked through
        // getViews.
        login();
        ActivityStack.getInstance().detailActivities.clear();
        UserViewHistoryDao dao = new UserViewHistoryDao();
        // Rows left over from earlier tests would upset the count checks below.
        dao.deleteAll();
        ActivityController<NewDetailActivity> read = open("obj_003");
        ActivityController<NewDetailActivity> glanced = open("obj_006");
        // Setting the counter skips waiting five real seconds; the other screen stays at zero and
        // is below the threshold.
        read.get().stayedSeconds = 5;
        // Rows are written when a detail goes to the background, and the upload happens only on
        // destroy.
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
        // Destroying the last detail uploads the rows and then empties the table; the upload
        // happens in the background, hence the wait.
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
        // The history counter starts at 0, so the first upload leaves it at 1, well below the 30
        // that triggers a recalculation.
        UserManager.getInstance().setHistorySize(0);
        // At 60 seconds the visit is stored and uploaded at once; 1 row in the history is below 30.
        NewDetailActivity minute = open("obj_008").get();
        // The counter is set one short of 60, so the next tick reaches the minute, and that visit
        // is stored and uploaded at once while the screen is still open.
        minute.stayedSeconds = 59;
        TestSupport.waitFor(() -> UserManager.getInstance().getHistoryCount() == 1 && dao.queryAll().isEmpty());
        assertEquals("obj_008", lastViewed());
        // With 9 rows stored, a tenth on leaving a detail uploads them all; the 30th row of the history
        // asks the server to recalculate the interests, which resets the counter.
        UserManager.getInstance().setHistorySize(20);
        ActivityController<NewDetailActivity> tenth = open("obj_009");
        for (int i = 0; i < 9; i++) {
            // Nine rows built from this screen are stored by hand; the tenth comes from stopping
            // the screen.
            dao.add(tenth.get().buildUserBehavior());
        }
        // Five seconds makes this visit count, so stopping the screen writes the tenth row.
        tenth.get().stayedSeconds = 5;
        tenth.pause().stop();
        // Both conditions must hold: the table empties because ten rows were uploaded, and the
        // counter returns to 0 because the recalculation at 30 resets it.
        TestSupport.waitFor(() -> dao.queryAll().isEmpty() && UserManager.getInstance().getHistoryCount() == 0);
        assertEquals("obj_009", lastViewed());
    }

    @Test
    public void summaryShowsAnArticleAsItsWebPageOrItsText() {
        TestSupport.backend();
        NewDetailActivity page = open("art_001").get();
        // The summary fragment is taken directly because summary() would wait for comments that
        // only load after the page, which has not been driven yet.
        DetailSummaryFragment f = (DetailSummaryFragment) page.getSupportFragmentManager().getFragments().get(0);
        WebView web = page.findViewById(R.id.wv_tree);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The web view loads the url ImageUrlUtil builds for the article's page resource.
        assertEquals(ImageUrlUtil.textUrl("<text/html>htm_001"), shadowOf(web).getLastLoadedUrl());
        // Once the page has loaded halfway, the cards and the comments follow.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        TestSupport.waitFor(() -> f.hotCommitEntity != null);
        // The progress bar is hidden once the page counts as loaded.
        assertEquals(View.GONE, page.findViewById(R.id.prograssBar).getVisibility());

        NewDetailActivity text = open("art_002").get();
        TextView info = text.findViewById(R.id.etv_info_detail);
        // This article has no page, so its text goes into the expandable text view instead of a
        // web view.
        TestSupport.waitFor(() -> info.getText().toString().startsWith("今年出生的三只大熊猫幼崽"));
        summary(text);
    }

    @Test
    public void summaryCardsSwitchTabsAndPlayOrQueueTheirAudio() {
        TestSupport.backend();
        playable();
        NewDetailActivity a = open("obj_010").get();
        RecyclerView list = summary(a).rlBody;
        // The "all" link on the similar-objects row jumps the pager to the similar tab and starts
        // no activity.
        row(list, DetailSummaryNewAdapter.ITEM_IMP_SIMILAR_OBJECTS).findViewById(R.id.tv_similar_all).performClick();
        ViewPager pager = a.findViewById(R.id.vp_detail_body);
        TabLayout tabs = a.findViewById(R.id.tl_detail_title);
        assertEquals("相似", tabs.getTabAt(pager.getCurrentItem()).getText());
        ((RecyclerView) row(list, DetailSummaryNewAdapter.ITEM_CARD_AREA).findViewById(R.id.card_area_large_card_rl))
                .getChildAt(0).findViewById(R.id.item_card_title_tv).performClick();
        // A card's title jumps to the tab that matches the card, here the text tab.
        assertEquals("文本", tabs.getTabAt(pager.getCurrentItem()).getText());

        RecyclerView audios = row(list, DetailSummaryNewAdapter.ITEM_AUDIO).findViewById(R.id.audio_rl);
        // The add icon only queues the song and confirms with a toast; it does not make the song
        // current.
        audios.getChildAt(0).findViewById(R.id.item_audio_add_iv).performClick();
        assertEquals(a.getString(R.string.music_add_list), ShadowToast.getTextOfLatestToast());
        assertTrue(a.playerManager.getPlaylist().stream().anyMatch(song -> "aob_001".equals(song.getObj_key())));
        // Tapping the cover plays the same track, which then becomes the current song.
        audios.getChildAt(0).findViewById(R.id.audio_object_music_image).performClick();
        assertEquals("aob_001", a.playerManager.getCurrentSong().getObj_key());
    }

    @Test
    public void likeAndBookmarkStartFromTheServerAndFlipThere() throws Exception {
        TestSupport.backend();
        login();
        // The starting state is read from the server for this device's user, since earlier runs
        // may have flipped it.
        boolean liked = comments("obj_011").getBoolean("is_like");
        boolean collected = comments("obj_011").getBoolean("is_collect");
        NewDetailActivity a = open("obj_011").get();
        summary(a);
        View praise = a.findViewById(R.id.iv_detail_praise);
        View collection = a.findViewById(R.id.iv_detail_collection);
        // The icon shows the server's state: orange when liked.
        assertEquals(liked ? R.mipmap.praise_orange : R.mipmap.detail_praise_1, background(praise));
        praise.performClick();
        // The main-thread work of the like finishes before the bookmark is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        collection.performClick();
        // Both flips are confirmed on the server, not only on the icons.
        TestSupport.waitFor(() -> {
            try {
                return comments("obj_011").getBoolean("is_like") != liked && comments("obj_011").getBoolean("is_collect") != collected;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // A new visit shows the state the server keeps.
        NewDetailActivity again = open("obj_011").get();
        summary(again);
        // The expected icons are the opposite of the starting state, because the new screen reads
        // the flipped values from the server.
        assertEquals(liked ? R.mipmap.detail_praise_1 : R.mipmap.praise_orange, background(again.findViewById(R.id.iv_detail_praise)));
        assertEquals(collected ? R.mipmap.detail_collection_1 : R.mipmap.collection_orange,
                background(again.findViewById(R.id.iv_detail_collection)));
    }

    @Test
    public void commentsArePostedLikedRepliedToAndDeleted() throws Exception {
        TestSupport.backend();
        String me = login();
        NewDetailActivity a = open("obj_004").get();
        DetailSummaryFragment f = summary(a);
        // Taken before posting so that the new comment is counted as exactly one more row.
        int before = f.hotCommits.size();
        a.findViewById(R.id.tv_to_commit).performClick();
        // Commenting goes through EditCommitActivity started for a result, with the object key as
        // an extra.
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("obj_004", edit.intent.getStringExtra("obj_key"));
        EditCommitActivity editor = Robolectric.buildActivity(EditCommitActivity.class, edit.intent).setup().get();
        ((TextView) editor.findViewById(R.id.et_edit_commit)).setText("二胡和琵琶都好听");
        editor.findViewById(R.id.tv_send).performClick();
        TestSupport.waitFor(editor::isFinishing);
        assertEquals(DetailSummaryFragment.RESULT_COMMIT_OK, shadowOf(editor).getResultCode());
        // Activities built separately in Robolectric do not pass results to each other, so the
        // editor's result is delivered by hand, which triggers the reload.
        shadowOf(a).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestSupport.waitFor(() -> f.hotCommits.size() == before + 1);
        // The new comment is placed first and is attributed to the signed-in user.
        assertEquals("二胡和琵琶都好听", f.hotCommits.get(0).content);
        assertEquals(me, f.hotCommits.get(0).user.user_id);

        // The row of view type 819 holds the list of comments.
        RecyclerView rows = row(f.rlBody, 819).findViewById(R.id.rlv_hot_commit);
        // Someone else's comment: a like counts at once and on the server; a private reply is sent.
        View other = rows.getChildAt(1);
        String likes = f.hotCommits.get(1).like_num;
        other.findViewById(R.id.ll_praise).performClick();
        // The count on screen goes up by one before the server answers; for example 3 becomes 4.
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), ((TextView) other.findViewById(R.id.tv_praise_num)).getText().toString());
        TestSupport.waitFor(() -> {
            try {
                // The same position on the server changes its like_num once the like is stored.
                return !likes.equals(comments("obj_004").getJSONArray("data").getJSONObject(1).getString("like_num"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The message link opens the editor with the message field, which is a separate path from
        // a public comment.
        other.findViewById(R.id.tv_message).performClick();
        Intent reply = shadowOf(a).getNextStartedActivity();
        EditCommitActivity letter = Robolectric.buildActivity(EditCommitActivity.class, reply).setup().get();
        ((TextView) letter.findViewById(R.id.et_edit_message)).setText("请问在哪里能听到？");
        letter.findViewById(R.id.tv_send_message).performClick();
        TestSupport.waitFor(letter::isFinishing);
        assertEquals("私信发送成功", ShadowToast.getTextOfLatestToast());

        // My own comment is deleted after the confirmation.
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> f.hotCommits.size() == before);
        // The server's comment list also returns to the count before the comment was posted.
        assertEquals(before, comments("obj_004").getJSONArray("data").length());
    }

    @Test
    public void timelineOpensFromTheSummaryWithTheObjectsEvents() {
        TestSupport.backend();
        NewDetailActivity a = open("obj_001").get();
        // The timeline link on the summary row starts TimelineActivity and does not switch tabs.
        row(summary(a).rlBody, DetailSummaryNewAdapter.ITEM_TIMELINE).findViewById(R.id.tv_timeline_all).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(TimelineActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("obj_001", intent.getStringExtra("obj_key"));
        // The screen's background color is passed on, so the timeline shares the detail's color.
        assertEquals(a.bgColor, intent.getIntExtra("bg_color", 0));
        TimelineActivity timeline = Robolectric.buildActivity(TimelineActivity.class, intent).setup().get();
        RecyclerView events = timeline.findViewById(R.id.body_rlv);
        // The timeline loads its own data, so the wait is for all five of the object's events.
        TestSupport.waitFor(() -> events.getAdapter().getItemCount() == 5);
        assertNotNull(text(events, "701年"));
        assertNotNull(text(events, "701年，李白生于西域碎叶，幼年随父迁居绵州。"));
        // Tapping the title closes the timeline.
        timeline.findViewById(R.id.time_line_tv).performClick();
        assertTrue(timeline.isFinishing());
    }
}
