package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.db.HistoryDao;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.view.CloudEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Starts the activity the last startActivity asked for, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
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
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static SearchActivity openSearch() {
        Activity host = host();
        Navigator.openSearch(host);
        return follow(host, SearchActivity.class);
    }

    /** The child of the RecyclerView's row at position, laid out by the looper. */
    static View row(RecyclerView list, int position) {
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void submitSavesHistoryOpensResultsAndHistoryRowsSearchDeleteAndClear() {
        TestSupport.backend();
        SearchActivity search = openSearch();
        search.etSearch.setText("李白");
        search.findViewById(R.id.tv_search).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchCollectActivity.class.getName(), results.getComponent().getClassName());
        List<NewSmartEntity> sent = JSON.parseArray(results.getStringExtra("suggestion"), NewSmartEntity.class);
        assertEquals("李白", sent.get(0).getText());
        assertTrue(results.getIntExtra("click_time", 0) > 0);
        assertTrue(search.isFinishing());

        search = openSearch();
        search.etSearch.setText("杜甫");
        search.findViewById(R.id.tv_search).performClick();
        search = openSearch();
        assertEquals(View.VISIBLE, search.tvClear.getVisibility());
        assertEquals(2, search.rlvSmart.getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList("杜甫", "李白"), historyTexts());
        // tap the second entry: searches it again (and it moves to the top)
        row(search.rlvSmart, 1).findViewById(R.id.tv_name_history).performClick();
        results = shadowOf(search).getNextStartedActivity();
        assertEquals("李白", JSON.parseArray(results.getStringExtra("suggestion"), NewSmartEntity.class).get(0).getText());
        assertEquals(0, results.getIntExtra("click_time", -1));
        assertEquals(java.util.Arrays.asList("李白", "杜甫"), historyTexts());

        search = openSearch();
        row(search.rlvSmart, 0).findViewById(R.id.close_img).performClick();
        assertEquals(java.util.Arrays.asList("杜甫"), historyTexts());
        assertEquals(1, search.rlvSmart.getAdapter().getItemCount());
        search.tvClear.performClick();
        assertTrue(historyTexts().isEmpty());
        assertEquals(0, search.rlvSmart.getAdapter().getItemCount());
    }

    /** The view with the id inside row position of the inner list (listId) of outer row. */
    static View inner(RecyclerView outer, int row, int listId, int position, int id) {
        return row((RecyclerView) row(outer, row).findViewById(listId), position).findViewById(id);
    }

    @Test
    public void typingSuggestsRowsObjectNameBecomesChipDetailOpensConceptSearches() {
        TestSupport.backend();
        SearchActivity search = openSearch();
        search.etSearch.setText("李白");
        TestSupport.waitFor(() -> search.smartList.size() == 2);
        assertEquals(3, search.smartList.get(0).getItemType());
        assertEquals(0, search.smartList.get(1).getItemType());
        assertEquals("李白", ((android.widget.TextView) inner(search.rlvSmart, 0, R.id.ll_single, 0, R.id.tv_name)).getText().toString());

        row((RecyclerView) row(search.rlvSmart, 0).findViewById(R.id.ll_single), 0).performClick();
        assertEquals("obj_001", shadowOf(search).getNextStartedActivity().getStringExtra("obj_key"));

        inner(search.rlvSmart, 0, R.id.ll_single, 0, R.id.tv_name).performClick();
        CloudEditText.TagImageSpan[] chips = search.etSearch.getText().getSpans(0, search.etSearch.length(), CloudEditText.TagImageSpan.class);
        assertEquals(1, chips.length);
        assertEquals("李白", chips[0].getTagText());
        assertEquals("obj_001", chips[0].tagKey);
        search.findViewById(R.id.tv_search).performClick();
        NewSmartEntity sent = JSON.parseArray(shadowOf(search).getNextStartedActivity().getStringExtra("suggestion"), NewSmartEntity.class).get(0);
        assertEquals("obj_001", sent.getObj_key());
        assertTrue(sent.isIs_block());

        SearchActivity concept = openSearch();
        concept.etSearch.setText("人物");
        TestSupport.waitFor(() -> concept.smartList.size() > 0 && concept.smartList.get(0).getItemType() == 2);
        row(concept.rlvSmart, 0).performClick();
        sent = JSON.parseArray(shadowOf(concept).getNextStartedActivity().getStringExtra("suggestion"), NewSmartEntity.class).get(0);
        assertEquals("人物", sent.getText());
    }
}
