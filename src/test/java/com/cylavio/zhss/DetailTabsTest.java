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
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tabs of the detail screen after the summary: images and image sets (J20), audio (J21), numbers
 * (J22), relations (J23), articles and short texts (J24) and similar objects (J25).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTabsTest {

    static View tab(NewDetailActivity a, String title) {
        return tab(a, title, R.id.body_rlv);
    }

    /** Taps the tab with the title and returns its page once its list shows rows. */
    static View tab(NewDetailActivity a, String title, int listId) {
        TabLayout tabs = a.findViewById(R.id.tl_detail_title);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                Fragment page = a.getSupportFragmentManager().getFragments().get(i);
                TestSupport.waitFor(() -> {
                    RecyclerView list = page.getView().findViewById(listId);
                    return list != null && list.getChildCount() > 0;
                });
                return page.getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the text. */
    static View child(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DetailTest.text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static Intent started(NewDetailActivity a, Class<?> screen) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void imagesOpenTheViewerAndImageSetsOpenTheirDetail() {
        TestSupport.backend();
        NewDetailActivity a = DetailTest.open("obj_001").get();
        RecyclerView grid = tab(a, "图片").findViewById(R.id.body_rlv);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.getChildAt(1).findViewById(R.id.img).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pages = find(viewer.getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        RecyclerView sets = tab(a, "图集").findViewById(R.id.body_rlv);
        assertNotNull(DetailTest.text(sets, "李白诗意图集"));
        sets.getChildAt(0).performClick();
        assertEquals("set_001", started(a, NewDetailActivity.class).getStringExtra("obj_key"));
    }

    @Test
    public void audioTabPlaysQueuesAndOpensTheObjectOrItsConcept() {
        TestSupport.backend();
        DetailTest.playable();
        NewDetailActivity a = DetailTest.open("obj_010").get();
        View group = ((RecyclerView) tab(a, "音频").findViewById(R.id.body_rlv)).getChildAt(0);
        View song = ((RecyclerView) group.findViewById(R.id.body_rlv)).getChildAt(0);
        song.findViewById(R.id.item_audio_add_iv).performClick();
        assertEquals(a.getString(R.string.music_add_list), ShadowToast.getTextOfLatestToast());
        assertTrue(a.playerManager.getPlaylist().stream().anyMatch(s -> "aob_001".equals(s.getObj_key())));
        song.findViewById(R.id.audio_object_music_image).performClick();
        assertEquals("aob_001", a.playerManager.getCurrentSong().getObj_key());
        song.performClick();
        assertEquals("aob_001", started(a, NewDetailActivity.class).getStringExtra("obj_key"));
        ShadowToast.reset();
        group.findViewById(R.id.center_tv).performClick();
        assertEquals(a.getString(R.string.music_add_list), ShadowToast.getTextOfLatestToast());
        group.findViewById(R.id.tv_number_all).performClick();
        Intent concept = started(a, StructureSearchActivity.class);
        assertEquals("音频 古琴", concept.getStringExtra("structure_search"));
        assertEquals("音频", concept.getStringExtra("structure_default_title"));
    }

    @Test
    public void numbersTabComparesTheTappedNumberAndOpensObjects() {
        TestSupport.backend();
        NewDetailActivity a = DetailTest.open("obj_001").get();
        View page = tab(a, "数值", R.id.number_table_rl);
        RecyclerView table = page.findViewById(R.id.number_table_rl);
        assertEquals(3, table.getAdapter().getItemCount());
        assertEquals("存诗对比", ((android.widget.TextView) page.findViewById(R.id.title_tv)).getText().toString());
        child(table, "享年").performClick();
        TestSupport.waitFor(() -> "享年对比".equals(((android.widget.TextView) page.findViewById(R.id.title_tv)).getText().toString()));
        RecyclerView related = page.findViewById(R.id.number_related_rl);
        TestSupport.waitFor(() -> DetailTest.text(related, "享年不高于李白的人物") != null);
        View lower = child(related, "享年不高于李白的人物");
        DetailTest.text(lower, "杜甫").performClick();
        assertEquals("obj_002", started(a, NewDetailActivity.class).getStringExtra("obj_key"));
        lower.findViewById(R.id.to_see_all).performClick();
        assertEquals("人物", started(a, StructureSearchActivity.class).getStringExtra("structure_search"));
    }
}
