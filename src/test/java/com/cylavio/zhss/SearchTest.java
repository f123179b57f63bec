/*
 * Robolectric tests of search: the search box with its history and typed suggestions, object chips
 * and concept rows, voice input, the results screen with its paging and search recording, the hot
 * search tab, and the more-objects list paged under a controlled IO scheduler. Screens are opened
 * through Navigator or a tapped view, and follow then builds the activity the last start asked
 * for, as the system would. Results and suggestions travel as a fastjson array of NewSmartEntity
 * in the "suggestion" extra, which the tests parse to see what was sent. History lives in
 * HistoryDao's database, which outlives a test.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.ObjectAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.bean.BaseHotSearchEntity;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.bean.ObjectEntity;
import com.cylavio.zhss.bean.SearchCollectData;
import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.db.HistoryDao;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.view.CloudEditText;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Starts the activity the last startActivity asked for, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Asserts the start happened and targeted the expected class before building it from the
        // very same intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static List<String> historyTexts() {
        List<String> texts = new ArrayList<>();
        for (SmartEntity e : new HistoryDao().queryAll()) {
            texts.add(e.getText());
        }
        return texts;
    }

    /** A screen of the app's own to start others from (as MainActivity's ll_search does). */
    static Activity host() {
        // A bare Activity gives Navigator a context to start from without launching the app's main
        // screen.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static SearchActivity openSearch() {
        Activity host = host();
        Navigator.openSearch(host);
        return follow(host, SearchActivity.class);
    }

    /** The child of the RecyclerView's row at position, laid out by the looper. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Polls until the holder exists, since binding happens on the looper after the scroll, so
        // this version never returns a missing row.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void submitSavesHistoryOpensResultsAndHistoryRowsSearchDeleteAndClear() {
        TestSupport.backend();
        new HistoryDao().deleteAll(); // the app's database outlives a test in this JVM
        SearchActivity search = openSearch();
        search.etSearch.setText("李白");
        search.findViewById(R.id.tv_search).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchCollectActivity.class.getName(), results.getComponent().getClassName());
        // The typed text becomes the first entry of the JSON array sent to the results screen.
        List<NewSmartEntity> sent = JSON.parseArray(results.getStringExtra("suggestion"), NewSmartEntity.class);
        assertEquals("李白", sent.get(0).getText());
        // A typed submission sends a positive click_time; a history tap below sends 0.
        assertTrue(results.getIntExtra("click_time", 0) > 0);
        assertTrue(search.isFinishing());

        search = openSearch();
        search.etSearch.setText("杜甫");
        search.findViewById(R.id.tv_search).performClick();
        // The second submission finishes that screen too, so a fresh one is opened to see the
        // stored history.
        search = openSearch();
        assertEquals(View.VISIBLE, search.tvClear.getVisibility());
        assertEquals(2, search.rlvSmart.getAdapter().getItemCount());
        // History is newest first: 杜甫, submitted last, is on top.
        assertEquals(Arrays.asList("杜甫", "李白"), historyTexts());
        // tap the second entry: searches it again (and it moves to the top)
        row(search.rlvSmart, 1).findViewById(R.id.tv_name_history).performClick();
        results = shadowOf(search).getNextStartedActivity();
        assertEquals("李白", JSON.parseArray(results.getStringExtra("suggestion"), NewSmartEntity.class).get(0).getText());
        assertEquals(0, results.getIntExtra("click_time", -1));
        // Searching from history moves the entry to the top.
        assertEquals(Arrays.asList("李白", "杜甫"), historyTexts());

        search = openSearch();
        // Row 0 is now 李白, so deleting it leaves only 杜甫.
        row(search.rlvSmart, 0).findViewById(R.id.close_img).performClick();
        assertEquals(Arrays.asList("杜甫"), historyTexts());
        assertEquals(1, search.rlvSmart.getAdapter().getItemCount());
        search.tvClear.performClick();
        assertTrue(historyTexts().isEmpty());
        assertEquals(0, search.rlvSmart.getAdapter().getItemCount());
    }

    /** The view with the id inside row position of the inner list (listId) of outer row. */
    static View inner(RecyclerView outer, int row, int listId, int position, int id) {
        // Two levels deep: finds the outer row, then the inner list by id in it, then the view by
        // id in that inner row.
        return row((RecyclerView) row(outer, row).findViewById(listId), position).findViewById(id);
    }

    @Test
    public void typingSuggestsRowsObjectNameBecomesChipDetailOpensConceptSearches() {
        TestSupport.backend();
        SearchActivity search = openSearch();
        search.etSearch.setText("李");
        // the related-object row, then 李白, 李白诗意图集 and the article about 李白
        TestSupport.waitFor(() -> search.smartList.size() == 4);
        assertEquals(3, search.smartList.get(0).getItemType());
        assertEquals(0, search.smartList.get(1).getItemType());
        assertEquals("李白", ((TextView) inner(search.rlvSmart, 0, R.id.ll_single, 0, R.id.tv_name)).getText().toString());
        // the single-object row's message is a text id, fetched through ResourceClient
        TestSupport.waitFor(() -> search.smartList.get(1).getSingleObjectList().get(0).getMessage() != null);
        assertTrue(((TextView) inner(search.rlvSmart, 1, R.id.ll_single, 0, R.id.tv_message)).getText().toString().startsWith("李白，字太白"));

        // Tapping the whole inner row opens the object's detail.
        row((RecyclerView) row(search.rlvSmart, 0).findViewById(R.id.ll_single), 0).performClick();
        assertEquals("obj_001", shadowOf(search).getNextStartedActivity().getStringExtra("obj_key"));

        // Tapping only the name turns it into a chip in the search box instead of opening the
        // detail.
        inner(search.rlvSmart, 0, R.id.ll_single, 0, R.id.tv_name).performClick();
        CloudEditText.TagImageSpan[] chips = search.etSearch.getText().getSpans(0, search.etSearch.length(), CloudEditText.TagImageSpan.class);
        assertEquals(1, chips.length);
        assertEquals("李白", chips[0].getTagText());
        assertEquals("obj_001", chips[0].tagKey);
        search.findViewById(R.id.tv_search).performClick();
        NewSmartEntity sent = JSON.parseArray(shadowOf(search).getNextStartedActivity().getStringExtra("suggestion"), NewSmartEntity.class).get(0);
        assertEquals("obj_001", sent.getObj_key());
        // A chip is sent with its object key and is_block true, unlike plain typed text.
        assertTrue(sent.isIs_block());
        // typing over the chip leaves only the typed text to search
        search.etSearch.setText("杜甫");
        // smartJson is rebuilt from the box on each change, so replacing the text drops the chip's
        // entry.
        List<NewSmartEntity> typed = JSON.parseArray(search.smartJson, NewSmartEntity.class);
        assertEquals(1, typed.size());
        assertEquals("杜甫", typed.get(0).getText());

        SearchActivity concept = openSearch();
        concept.etSearch.setText("人物");
        // Waits until the first suggestion is a concept row (type 2), which a concept word like 人物
        // yields.
        TestSupport.waitFor(() -> concept.smartList.size() > 0 && concept.smartList.get(0).getItemType() == 2);
        row(concept.rlvSmart, 0).performClick();
        sent = JSON.parseArray(shadowOf(concept).getNextStartedActivity().getStringExtra("suggestion"), NewSmartEntity.class).get(0);
        // Tapping a concept row searches its text.
        assertEquals("人物", sent.getText());
    }

    static void touch(View v, int action, float y) {
        // Down time 0 and x 10 are fixed; only the action and y vary, which is all the voice
        // button reads.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void holdingVoiceAsksForMicrophoneAndPutsTheRecognizedTextIntoTheBox() {
        TestSupport.backend();
        SearchActivity search = openSearch();
        View voice = search.findViewById(R.id.search_voice_rl);
        // Queues 杜甫 as what the recognizer returns for the next recording.
        SpeechRecognizer.feedResult("杜甫");
        touch(voice, MotionEvent.ACTION_DOWN, 500);
        assertEquals(View.VISIBLE, search.vcDialog.getVisibility());
        // Pressing the button asks for the microphone permission and shows the voice dialog.
        assertTrue(Arrays.asList(shadowOf(search).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));
        // Holds for one second of looper time before releasing, as a real press would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(voice, MotionEvent.ACTION_UP, 500);
        assertEquals(View.GONE, search.vcDialog.getVisibility());
        TestSupport.waitFor(() -> search.etSearch.getText().toString().equals("杜甫"));
        TestSupport.waitFor(() -> search.smartList.size() > 0);

        // Nothing is queued now, so this press recognizes nothing and the screen shows the
        // no-speech toast.
        search.etSearch.setText("");
        touch(voice, MotionEvent.ACTION_DOWN, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(voice, MotionEvent.ACTION_UP, 500);
        TestSupport.waitFor(() -> "未检测到语音".equals(ShadowToast.getTextOfLatestToast()));

        // sliding up more than 100 px cancels: the recognized text is dropped
        SpeechRecognizer.feedResult("王维");
        touch(voice, MotionEvent.ACTION_DOWN, 500);
        // From y 500 to 300 is a 200 px slide up, past the 100 px cancel distance.
        touch(voice, MotionEvent.ACTION_MOVE, 300);
        touch(voice, MotionEvent.ACTION_UP, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, search.vcDialog.getVisibility());
        assertEquals("", search.etSearch.getText().toString());
    }

    /** Asks the stand-in's search-record counter; each ask counts once itself. */
    static int recordCount(String rawText) {
        try {
            // setDoOutput makes this a POST; the body is the urlencoded raw_text form field.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(TestSupport.backend().url()
                    + "api/statistical/v1/user_search_record/").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("raw_text=" + java.net.URLEncoder.encode(rawText, "UTF-8")).getBytes());
            // The \A delimiter makes Scanner return the whole response as one token.
            String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            return new org.json.JSONObject(body).getJSONObject("resultObj").getInt("count");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void resultsPageShowsRowsRecordsTheSearchAndOpensDetailAndStructuredSearch() {
        TestSupport.backend();
        // This ask itself is already counted in before, and every later ask adds one more.
        int before = recordCount("李白");
        SearchActivity search = openSearch();
        search.etSearch.setText("李白");
        search.findViewById(R.id.tv_search).performClick();
        SearchCollectActivity results = follow(search, SearchCollectActivity.class);
        TestSupport.waitFor(() -> results.collectList.size() > 0);
        List<Integer> types = new ArrayList<>();
        for (SearchCollectData d : results.collectList) {
            types.add(d.getItemType());
        }
        // single_object, text_message, object_image, timeline, object_list (articles), an image set
        assertEquals(Arrays.asList(0, 2, 5, 6, 3, 7), types);
        // click_time > 0: the search is recorded once the page has loaded (each poll counts one more)
        int[] polls = {0};
        // Each poll adds one to the count, so the app's record shows as one extra: with before 5,
        // a poll before the app records returns 6 against 7, and the second poll after it returns
        // 8 against 5 + 2 + 1.
        TestSupport.waitFor(() -> recordCount("李白") == before + ++polls[0] + 1);

        row(results.schCollectRcy, 0).performClick();
        assertEquals("obj_001", shadowOf(results).getNextStartedActivity().getStringExtra("obj_key"));
        // a related-search chip of the object row opens the structured search of its concept
        inner(results.schCollectRcy, 0, R.id.related_rcy, 0, R.id.back_layout).performClick();
        Intent related = shadowOf(results).getNextStartedActivity();
        assertEquals(StructureSearchActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("人物", related.getStringExtra("structure_search"));
        // Called directly to load the next page; pageInfo becomes "end" after the last page.
        results.onLoadMore(results.refreshLayout);
        TestSupport.waitFor(() -> results.pageInfo.equals("end"));
        // More than the first page's six rows shows the next page was appended.
        assertTrue(results.collectList.size() > 6);

        // a plain string is wrapped as JSON; click_time 0 records nothing
        int plainBefore = recordCount("人物");
        Activity host = host();
        Navigator.openSearch(host, "人物");
        SearchCollectActivity plain = follow(host, SearchCollectActivity.class);
        TestSupport.waitFor(() -> plain.collectList.size() > 0);
        // A plain string opened through Navigator arrives as the title of the first row.
        assertEquals("人物", plain.collectList.get(0).title);
        assertEquals(1, plain.collectList.get(0).getItemType());
        row(plain.schCollectRcy, 0).findViewById(R.id.tv_number_all).performClick();
        Intent structure = shadowOf(plain).getNextStartedActivity();
        assertEquals(StructureSearchActivity.class.getName(), structure.getComponent().getClassName());
        assertEquals("人物", structure.getStringExtra("structure_search"));
        // Only this ask was counted, so the plain search with click_time 0 recorded nothing.
        assertEquals(plainBefore + 1, recordCount("人物"));
    }

    /** The names of all objects the callback handed the results screen. */
    static Set<String> shownObjects(SearchCollectActivity screen) {
        // A TreeSet drops repeated names and sorts them, so the set compares by content alone.
        Set<String> names = new TreeSet<>();
        for (SearchCollectData row : screen.collectList) {
            for (SearchObjectData o : row.objects) {
                names.add(o.obj_name);
            }
        }
        return names;
    }

    /** A search through ApiClient and SearchCollectCallback yields just the objects whose names hold the query. */
    @Test
    public void searchThroughApiClientHandsTheScreenOnlyObjectsWhoseNamesHoldTheQuery() {
        TestSupport.backend();
        Activity host = host();
        Navigator.openSearch(host, "王维");
        SearchCollectActivity screen = follow(host, SearchCollectActivity.class);
        TestSupport.waitFor(() -> screen.collectList.size() > 0);
        assertEquals(Collections.singleton("王维"), shownObjects(screen));

        screen.collectList.clear();
        // An empty pageInfo asks for the first page, as a new search does.
        screen.pageInfo = "";
        // The query is the same JSON array form the search screen sends, with plain text not a
        // chip (is_block false).
        String query = "[{\"text\":\"图集\",\"is_block\":false}]";
        ApiClient.createService(ApiService.class).search(query, query, screen.pageInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchCollectCallback(screen, screen));
        TestSupport.waitFor(() -> screen.collectList.size() > 0);
        assertEquals(new TreeSet<>(Arrays.asList("李白诗意图集", "熊猫家园图集")), shownObjects(screen));
        // "end" means the backend had no further page for this query.
        assertEquals("end", screen.pageInfo);
    }

    @Test
    public void hotTabListsHotObjectsAndATapSearchesIt() {
        TestSupport.backend();
        // A 4000 dp tall screen keeps every hot row laid out, so expanding rows never pushes one
        // out of view.
        RuntimeEnvironment.setQualifiers("+h4000dp");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(splash, Activity.RESULT_OK, new Intent());
        // Three fragments means all tabs are added; index 1 is the search tab's fragment.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
        ((RadioButton) main.findViewById(R.id.searchPage_main)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HotSearchFragment hot = (HotSearchFragment) main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(hot.isVisible());
        // four hot objects: the first comes expanded (its rich row follows it), the others collapsed
        TestSupport.waitFor(() -> hot.adapter.getItemCount() == 5);
        assertEquals("大熊猫", ((TextView) row(hot.hotSearchRlv, 0).findViewById(R.id.basic_data_title_tv)).getText().toString());
        // on a screen tall enough for every row, a row above expands and moves the last row down
        BaseHotSearchEntity last = (BaseHotSearchEntity) hot.adapter.getData().get(4);
        // Expanding row 2 adds its rich row, so the old last item moves from position 4 to 5.
        row(hot.hotSearchRlv, 2).findViewById(R.id.basic_data_expend_ll).performClick();
        assertEquals(6, hot.adapter.getItemCount());
        row(hot.hotSearchRlv, 5).findViewById(R.id.basic_data_expend_ll).performClick();
        // The tap at position 5 reached the same entity that was last before, now expanded with
        // its own rich row added.
        assertTrue(last.isExpanded());
        assertEquals(7, hot.adapter.getItemCount());

        row(hot.hotSearchRlv, 0).findViewById(R.id.basic_data_ll).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCollectActivity.class.getName(), search.getComponent().getClassName());
        // Tapping a hot object sends its object key as the search text.
        assertEquals("obj_007", JSON.parseArray(search.getStringExtra("suggestion"), NewSmartEntity.class).get(0).getText());
    }

    @Test
    public void conceptHeaderOpensMoreObjectsWhichPageToTheEndAndOpenDetail() {
        TestSupport.backend();
        // ObjectAdapter's concept header ("name#count") is the way in; nothing in the app builds one yet
        Activity host = host();
        RecyclerView heads = new RecyclerView(host);
        heads.setLayoutManager(new LinearLayoutManager(host));
        ObjectEntity head = new ObjectEntity();
        // The concept header holds the name and the count separated by '#'.
        head.setConcept("人物#2");
        head.setKey("obj_001");
        heads.setAdapter(new ObjectAdapter(new ArrayList<>(Collections.singletonList(head))));
        host.setContentView(heads);
        row(heads, 0).performClick();
        // background requests wait for the test, so the network can go down between the two pages
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            ObjectMoreActivity more = follow(host, ObjectMoreActivity.class);
            // the first page is already asked for; the list's end asks for page 2 while the network is down
            TestSupport.networkDown();
            io.triggerActions();
            // The two first-page objects arrive even though the network went down before the
            // queued actions ran.
            TestSupport.waitFor(() -> more.items.size() == 2);
            assertEquals("杜甫", more.items.get(0).getName());
            assertEquals("王维", more.items.get(1).getName());
            // Reaching the end of the list asks for page 2, raising pageNum before the request
            // runs.
            TestSupport.waitFor(() -> more.pageNum == 2);
            io.triggerActions();
            TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
            // The failed page-2 request shows a toast and puts pageNum back to 1, so the page can
            // be asked for again.
            assertEquals(1, more.pageNum);
            // retried, page 2 is asked for again, which the server answers with code 2: loading stops
            TestSupport.backend();
            // Rebinding the rows reaches the end of the list again, which asks for page 2 once
            // more.
            more.adapter.notifyDataSetChanged();
            TestSupport.waitFor(() -> more.pageNum == 2);
            io.triggerActions();
            // There is no state to poll for when nothing changes, so the test waits 1.5 s of wall
            // time before checking.
            long settled = System.currentTimeMillis() + 1500;
            TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
            assertEquals(2, more.items.size());
            // The code-2 reply adds no items and leaves pageNum at 2.
            assertEquals(2, more.pageNum);

            row(more.rlvObject, 1).performClick();
            // Row 1 is 王维, whose key is obj_003.
            assertEquals("obj_003", shadowOf(more).getNextStartedActivity().getStringExtra("obj_key"));
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
