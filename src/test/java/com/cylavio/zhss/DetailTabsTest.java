/*
 * Robolectric tests that open the detail activity against the test backend, switch tabs by their
 * title text and act on the rows each tab lists. The tab helper selects a tab and waits until its
 * list has rows. find and child search a view tree or a list's attached rows, and started pops the
 * next launched activity and checks its class. Each test asserts the toasts, playlist changes and
 * launched intents that its taps cause.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylavio.zhss.service.MusicPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tabs of the detail screen after the summary: images and image sets, audio, numbers,
 * relations, articles and short texts and similar objects.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTabsTest {

    /**
     * Most tabs list their rows in body_rlv; the numbers tab passes its own list id.
     */
    static View tab(NewDetailActivity a, String title) {
        return tab(a, title, R.id.body_rlv);
    }

    /** Taps the tab with the title and returns its page once its list shows rows. */
    static View tab(NewDetailActivity a, String title, int listId) {
        TabLayout tabs = a.findViewById(R.id.tl_detail_title);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Compared as strings because tab text is a CharSequence.
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                // Relies on the fragments being held in the same order as the tabs, so the i-th
                // fragment is this tab's page.
                Fragment page = a.getSupportFragmentManager().getFragments().get(i);
                // Pages load asynchronously; waiting until the list has attached rows lets callers
                // use getChildAt at once.
                TestSupport.waitFor(() -> {
                    RecyclerView list = page.getView().findViewById(listId);
                    return list != null && list.getChildCount() > 0;
                });
                return page.getView();
            }
        }
        // Reached only when no tab title matches.
        throw new AssertionError("no tab " + title);
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Returns the first view of that type in the tree; a null result passes through the cast
        // as null.
        return type.cast(TestSupport.find(root, type::isInstance));
    }

    /** The row of the list that shows the text. */
    static View child(RecyclerView list, String text) {
        // Only attached rows are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DetailTest.text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static Intent started(NewDetailActivity a, Class<?> screen) {
        // Each call consumes one started intent, so successive calls see the launches in order; if
        // nothing was started, intent is null and the next line throws.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void imagesOpenTheViewerAndImageSetsOpenTheirDetail() {
        TestSupport.backend();
        NewDetailActivity a = DetailTest.open("obj_001").get();
        RecyclerView grid = tab(a, "图片").findViewById(R.id.body_rlv);
        // The image tab lays out three columns over four items.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        // The second image is tapped, so the viewer must open on page index 1 of the same four
        // images.
        grid.getChildAt(1).findViewById(R.id.img).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pages = find(viewer.getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        RecyclerView sets = tab(a, "图集").findViewById(R.id.body_rlv);
        assertNotNull(DetailTest.text(sets, "李白诗意图集"));
        // Tapping an image set opens another detail screen for that set's key.
        sets.getChildAt(0).performClick();
        assertEquals("set_001", started(a, NewDetailActivity.class).getStringExtra("obj_key"));
    }

    @Test
    public void audioTabPlaysQueuesAndOpensTheObjectOrItsConcept() {
        TestSupport.backend();
        DetailTest.playable();
        NewDetailActivity a = DetailTest.open("obj_010").get();
        // The audio tab nests lists: each group row holds its own body_rlv of songs.
        View group = ((RecyclerView) tab(a, "音频").findViewById(R.id.body_rlv)).getChildAt(0);
        View song = ((RecyclerView) group.findViewById(R.id.body_rlv)).getChildAt(0);
        // The add icon queues the song and confirms with a toast.
        song.findViewById(R.id.item_audio_add_iv).performClick();
        assertEquals(a.getString(R.string.music_add_list), ShadowToast.getTextOfLatestToast());
        assertTrue(a.playerManager.getPlaylist().stream().anyMatch(s -> "aob_001".equals(s.getObj_key())));
        // The cover image plays the song at once, making it the current one.
        song.findViewById(R.id.audio_object_music_image).performClick();
        assertEquals("aob_001", a.playerManager.getCurrentSong().getObj_key());
        song.performClick();
        assertEquals("aob_001", started(a, NewDetailActivity.class).getStringExtra("obj_key"));
        // Cleared so the next assertion sees only the toast from the group's add-all control.
        ShadowToast.reset();
        group.findViewById(R.id.center_tv).performClick();
        assertEquals(a.getString(R.string.music_add_list), ShadowToast.getTextOfLatestToast());
        // The count link opens a structure search with a query and a default title.
        group.findViewById(R.id.tv_number_all).performClick();
        Intent concept = started(a, StructureSearchActivity.class);
        assertEquals("音频 古琴", concept.getStringExtra("structure_search"));
        assertEquals("音频", concept.getStringExtra("structure_default_title"));
    }

    @Test
    public void numbersTabComparesTheTappedNumberAndOpensObjects() {
        TestSupport.backend();
        NewDetailActivity a = DetailTest.open("obj_001").get();
        // This tab's rows sit in number_table_rl, so the wait uses that id.
        View page = tab(a, "数值", R.id.number_table_rl);
        RecyclerView table = page.findViewById(R.id.number_table_rl);
        assertEquals(3, table.getAdapter().getItemCount());
        // Before any tap, the page compares the first number shown.
        assertEquals("存诗对比", ((android.widget.TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // Tapping another number reloads the comparison; the title and the related lists update
        // asynchronously, hence the waits.
        child(table, "享年").performClick();
        TestSupport.waitFor(() -> "享年对比".equals(((android.widget.TextView) page.findViewById(R.id.title_tv)).getText().toString()));
        RecyclerView related = page.findViewById(R.id.number_related_rl);
        TestSupport.waitFor(() -> DetailTest.text(related, "享年不高于李白的人物") != null);
        View lower = child(related, "享年不高于李白的人物");
        // A name inside a related row opens that object, while to_see_all opens a search over its
        // category.
        DetailTest.text(lower, "杜甫").performClick();
        assertEquals("obj_002", started(a, NewDetailActivity.class).getStringExtra("obj_key"));
        lower.findViewById(R.id.to_see_all).performClick();
        assertEquals("人物", started(a, StructureSearchActivity.class).getStringExtra("structure_search"));
    }

    @Test
    public void relationTabShowsItsLabelsExpandsAndOpensTheRelatedObject() {
        TestSupport.backend();
        // Opened on this tab, as links that name a tab do.
        NewDetailActivity a = DetailTest.open("obj_001", "relation").get();
        TabLayout tabs = a.findViewById(R.id.tl_detail_title);
        // The page shown must be the relation tab, not the first tab.
        int shown = ((ViewPager) a.findViewById(R.id.vp_detail_body)).getCurrentItem();
        assertEquals("关系", tabs.getTabAt(shown).getText());
        // Found by type rather than by tab index, since the test did not select the tab itself.
        Fragment relation = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DetailRelationFragment).findFirst().get();
        // Waits for both the label count and a related name before touching the page.
        TestSupport.waitFor(() -> DetailTest.text(relation.getView(), "好友(2)") != null && DetailTest.text(relation.getView(), "杜甫") != null);
        View page = relation.getView();
        // The labels are taller than the collapsed height, so they start collapsed behind a toggle.
        android.widget.TextView status = page.findViewById(R.id.expand_status);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_tag_btn).getVisibility());
        // Each tap on the toggle flips the status text between the shrink hint and the expand
        // text, which only changes later, hence the waits.
        page.findViewById(R.id.ll_tag_btn).performClick();
        TestSupport.waitFor(() -> a.getString(R.string.to_shrink_hint).equals(status.getText().toString()));
        page.findViewById(R.id.ll_tag_btn).performClick();
        TestSupport.waitFor(() -> a.getString(R.string.expand).equals(status.getText().toString()));
        // Tapping the related name opens its detail screen.
        DetailTest.tap(page, "杜甫");
        assertEquals("obj_002", started(a, NewDetailActivity.class).getStringExtra("obj_key"));
    }

    @Test
    public void articleAndShortTextTabsOpenTheArticleOrTheLink() {
        TestSupport.backend();
        NewDetailActivity a = DetailTest.open("obj_001").get();
        RecyclerView articles = tab(a, "资讯").findViewById(R.id.body_rlv);
        // An article row opens the article as a detail screen.
        child(articles, "诗仙故里文化节开幕").performClick();
        assertEquals("art_001", started(a, NewDetailActivity.class).getStringExtra("obj_key"));
        View texts = tab(a, "短文本");
        texts.findViewById(R.id.out_link_ll).performClick();
        // The short-text link goes to the in-app browser with a URL ending in the text proxy path
        // for htm_001.
        assertTrue(started(a, BrowserActivity.class).getStringExtra("browser_url").endsWith("resource_proxy/get_text/?text_id=htm_001"));
    }

    @Test
    public void similarTabSearchesObjectsAndPlaysOrQueuesAudio() {
        TestSupport.backend();
        DetailTest.playable();
        MusicPlayerService.getMusicPlayer(RuntimeEnvironment.getApplication()).pause();
        NewDetailActivity a = DetailTest.open("obj_001").get();
        View page = tab(a, "相似");
        RecyclerView rows = page.findViewById(R.id.body_rlv);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Another batch replaces the rows.
        DetailSimilarFragment similar = (DetailSimilarFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DetailSimilarFragment).findFirst().get();
        // The entity reference is kept to detect the swap: the wait ends once the fragment holds a
        // different object.
        Object first = similar.detailEntity;
        page.findViewById(R.id.change_head_ll).performClick();
        TestSupport.waitFor(() -> similar.detailEntity != first);
        // The new batch still shows two rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        DetailTest.tap(rows, "杜甫");
        // A similar object opens a collected search whose suggestion carries the object's key.
        assertTrue(started(a, SearchCollectActivity.class).getStringExtra("suggestion").contains("obj_002"));

        // A second activity on an audio object: its similar tab lists songs with the same add,
        // play and open controls.
        NewDetailActivity audio = DetailTest.open("aob_001").get();
        View song = ((RecyclerView) tab(audio, "相似").findViewById(R.id.body_rlv)).getChildAt(0);
        song.findViewById(R.id.item_audio_add_iv).performClick();
        // The toast text is checked with the first activity's string, which comes from the same
        // resource.
        assertEquals(a.getString(R.string.music_add_list), ShadowToast.getTextOfLatestToast());
        assertTrue(audio.playerManager.getPlaylist().stream().anyMatch(s -> "aob_002".equals(s.getObj_key())));
        // Here the state icon, not the cover, starts playback.
        song.findViewById(R.id.audio_object_music_state).performClick();
        assertEquals("aob_002", audio.playerManager.getCurrentSong().getObj_key());
        song.performClick();
        assertEquals("aob_002", started(audio, NewDetailActivity.class).getStringExtra("obj_key"));
    }
}
