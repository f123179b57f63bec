/*
 * Drives StructureSearchActivity through the app's own navigation against the local backend, which
 * each test starts with TestSupport.backend() before opening the page. open() launches the page
 * through Navigator, follows the started intent with SearchTest helpers and waits for tabs to
 * exist. The tests then read tab titles with tabText, wait for text to show, and reach fragments
 * by their index in the fragment manager: 0 is the overview tab and 1 the first dimension tab.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylavio.zhss.adapter.AnswerAdapter;
import com.cylavio.zhss.adapter.StructureArticleAdapter;
import com.cylavio.zhss.bean.StructureSearchData;
import com.cylavio.zhss.util.Navigator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StructureSearchTest {

    /**
     * Returns only once the tab layout has at least one tab, idling the main looper meanwhile, so
     * callers can index tabs at once; a page that never adds tabs fails with a timeout after 30
     * seconds.
     */
    static StructureSearchActivity open(String query, String title) {
        Activity host = SearchTest.host();
        Navigator.openStructureSearch(host, query, title);
        StructureSearchActivity page = SearchTest.follow(host, StructureSearchActivity.class);
        TestSupport.waitFor(() -> page.tlSearch.getTabCount() > 0);
        return page;
    }

    static String tabText(StructureSearchActivity page, int i) {
        // getTabAt gives null for an index past the last tab, and the tab needs a custom view
        // holding tv_tab_title, so either lack ends in a NullPointerException rather than an empty
        // string.
        return ((TextView) page.tlSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString();
    }

    /** Whether a TextView under root shows exactly text. */
    static boolean shows(View root, String text) {
        return FeedTest.find(root, text) != null;
    }

    @Test
    public void overviewAndDimensionTabsModeToggleAndFilterOpenTheSmartSearch() throws Exception {
        TestSupport.backend();
        StructureSearchActivity page = open("人物", "人物");
        // The overview tab shows the concept with its result count in brackets; dimension tabs
        // show only the dimension name.
        assertEquals("人物(3)", tabText(page, 0));
        assertEquals("朝代", tabText(page, 1));
        StructureSearchResultFragment overview = (StructureSearchResultFragment) page.getSupportFragmentManager().getFragments().get(0);
        TestSupport.waitFor(() -> shows(overview.getView(), "杜甫"));
        AnswerFragment dynasty = (AnswerFragment) page.getSupportFragmentManager().getFragments().get(1);
        // Selecting the dimension tab also makes its name the page's currentTitle, which is
        // checked below.
        page.tlSearch.getTabAt(1).select();
        TestSupport.waitFor(() -> shows(dynasty.getView(), "唐") && shows(dynasty.getView(), "王维"));
        assertEquals("朝代", page.currentTitle);

        // the mode button tells the overview tab to switch to its article/image list
        page.tlSearch.getTabAt(0).select();
        page.modeTV.performClick();
        // The mode label now shows the article/image mode string, and the overview list has
        // swapped its adapter.
        assertEquals(page.getString(R.string.article_image_mode), page.modeTV.getText().toString());
        assertTrue(overview.mRecycleView.getAdapter() instanceof StructureArticleAdapter);
        // each row shows its object's stored comment and like counts
        String key = ((StructureArticleAdapter) overview.mRecycleView.getAdapter()).getData().get(0).getKey();
        // The counts come from the backend's statistics answer, whose comment field is spelled
        // comemnt.
        JSONObject counts = DetailTest.counts(key);
        // Nonzero counts in the data keep the row check below from passing on default zeros.
        assertTrue(counts.getInt("comemnt") > 0 && counts.getInt("good") > 0);
        View first = SearchTest.row(overview.mRecycleView, 0);
        TestSupport.waitFor(() -> String.valueOf(counts.optInt("comemnt")).equals(((TextView) first.findViewById(R.id.tv_commit_one)).getText().toString())
                && String.valueOf(counts.optInt("good")).equals(((TextView) first.findViewById(R.id.tv_praise_one)).getText().toString()));

        page.filterTv.performClick();
        // Robolectric records the last popup the app showed; the filter popup lists groups, each
        // with a grid of values.
        PopupWindow popup = shadowOf(page.getApplication()).getLatestPopupWindow();
        RecyclerView groups = popup.getContentView().findViewById(R.id.rl_select_content);
        RecyclerView dynasties = SearchTest.row(groups, 0).findViewById(R.id.filter_grid_view);
        // Taps the first value of the first group, then the bottom bar to confirm the choice.
        SearchTest.row(dynasties, 0).performClick();
        popup.getContentView().findViewById(R.id.bottom_layout).performClick();
        // Confirming starts SearchCollectActivity with the chosen value ahead of the query, both
        // unblocked, and finishes this page.
        Intent smart = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchCollectActivity.class.getName(), smart.getComponent().getClassName());
        assertEquals("[{\"is_block\":false,\"text\":\"唐\"},{\"is_block\":false,\"text\":\"人物\"}]", smart.getStringExtra("suggestion"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDimensionTabRebuiltAfterMoreResultsWereMergedStillShowsItsValueGroups() {
        TestSupport.backend();
        StructureSearchActivity page = open("唐", "");
        // an empty default title names the overview tab after the concept
        assertEquals("人物(3)", tabText(page, 0));
        // sortList holds the answer's dimensions in order; the first here is the dynasty one.
        StructureSearchData.Sort dynasty = page.sortList.get(0);
        assertEquals("朝代", dynasty.dim_name);
        // what the overview tab does with each further page it loads
        page.putAnswers(dynasty.dim_name, page.buildSortAnswers(dynasty, page.searchData));
        assertEquals(AnswerAdapter.TYPE_TIME_MAP, page.getAnswers("朝代").get(0).getItemType());

        // A fresh AnswerFragment given only the arguments of the tab's fragment and swapped in
        // with commitNow acts as one the system re-creates from its arguments alone.
        AnswerFragment rebuilt = new AnswerFragment();
        rebuilt.setArguments(page.getSupportFragmentManager().getFragments().get(1).getArguments());
        page.getSupportFragmentManager().beginTransaction().replace(R.id.container, rebuilt).commitNow();
        TestSupport.waitFor(() -> shows(rebuilt.getView(), "唐") && shows(rebuilt.getView(), "李白"));
    }
}
