/*
 * Robolectric tests of the Mine tab's record lists: collections, browsing history, shares, the
 * user's comments and the two likes pages. Each test signs in one fixed phone through
 * LoginTest.signedInMine, seeds a record with a direct ApiService call on that session, opens the
 * list from its Mine row and finds rows by object key in the BaseQuickAdapter's data.
 * tapThenDelete then checks that tapping a row opens NewDetailActivity for that object and that
 * its delete icon removes exactly that row. Because the same user is reused, lists can hold rows
 * from earlier tests, so rows are looked up by key rather than by position.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.bean.MineAllUserListEntity;
import com.cylavio.zhss.bean.PraiseMeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Every list here is fed by a BaseQuickAdapter, whose data list mirrors the rows shown.
     */
    static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static String key(Object row) {
        // The likes-of-me page holds PraiseMeEntity.DataBean rows and every other list
        // MineAllUserListEntity rows; both expose the object key in a different way.
        return row instanceof PraiseMeEntity.DataBean ? ((PraiseMeEntity.DataBean) row).obj_key : ((MineAllUserListEntity) row).getObj_key();
    }

    /** The position of the first row of the object, or -1. */
    static int indexOf(RecyclerView list, String objKey) {
        List<?> rows = data(list);
        for (int i = 0; i < rows.size(); i++) {
            if (objKey.equals(key(rows.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    static View row(RecyclerView list, int position) {
        // Scrolls first so the row is laid out, then idles 100 ms of looper time;
        // findViewByPosition still returns null if the row is not attached by then.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getLayoutManager().findViewByPosition(position);
    }

    static int praiseIcon(View row) {
        // The icon is identified by the resource id its drawable was created from, which
        // Robolectric's drawable shadow records.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_praise_one)).getDrawable()).getCreatedFromResId();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Every screen opened here has its list under rlv_all_user_list, and waiting for a first
        // child means the first page has arrived and been bound.
        TestSupport.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rlv_all_user_list)).getChildCount() > 0);
        return activity;
    }

    /** Taps the object's row (or a view in it), checks that its detail opens, then taps its delete icon. */
    static void tapThenDelete(Activity screen, RecyclerView list, String objKey, int tapId) {
        // indexOf returns -1 for a missing key, so the object must be in the list already.
        int position = indexOf(list, objKey);
        View row = row(list, position);
        (tapId == 0 ? row : row.findViewById(tapId)).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(objKey, detail.getStringExtra("obj_key"));
        // The row count is taken before the delete so the wait below can require exactly one fewer
        // row.
        int rows = data(list).size();
        // Idles so the detail start is settled before the delete icon is tapped on the same row
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewById(R.id.iv_delete).performClick();
        TestSupport.waitFor(() -> data(list).size() == rows - 1);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // The object no longer appears anywhere, not just one row fewer.
        assertEquals(-1, indexOf(list, objKey));
    }

    @Test
    public void collectionsHistoryAndSharesListOpenAndDelete() {
        // The same phone is used by every test here, so the account's records accumulate across
        // tests.
        NewMineFragment mine = LoginTest.signedInMine("13800000000");
        ApiService api = ApiClient.createService(ApiService.class);
        api.collectArticle("obj_010", 1).blockingFirst();
        // Seeds a share of obj_011 so the shares list is sure to hold it.
        api.shareArticle("http://share.example/wx-share/index.html?id=obj_011", "obj_011", 1, 1).blockingFirst();

        CollectionActivity collections = open(CollectionActivity.class, LoginTest.tap(mine, R.id.ll_collection));
        assertEquals("我的收藏", ((TextView) collections.findViewById(R.id.ihv_title)).getText().toString());
        tapThenDelete(collections, collections.rlvAllUserList, "obj_010", 0);
        // One page only: pulling up at the end adds nothing.
        int rows = data(collections.rlvAllUserList).size();
        // With one page, pulling up at the end asks for more but appends nothing; the 500 ms idle
        // lets any reply arrive first.
        LoginTest.pull(collections.refreshLayout, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(rows, data(collections.rlvAllUserList).size());

        CollectionActivity history = open(CollectionActivity.class, LoginTest.tap(mine, R.id.ll_history));
        assertEquals("浏览历史", ((TextView) history.findViewById(R.id.ihv_title)).getText().toString());
        // Browsing history has no seeded entry, so whatever object comes first is used.
        tapThenDelete(history, history.rlvAllUserList, key(data(history.rlvAllUserList).get(0)), 0);

        CollectionActivity shares = open(CollectionActivity.class, LoginTest.tap(mine, R.id.ll_repeat));
        assertEquals("我的转发", ((TextView) shares.findViewById(R.id.ihv_title)).getText().toString());
        tapThenDelete(shares, shares.rlvAllUserList, "obj_011", 0);
    }

    @Test
    public void myCommentsListOpenAndDelete() {
        NewMineFragment mine = LoginTest.signedInMine("13800000000");
        // nanoTime makes the text unique, so the newest comment can be told apart from earlier
        // runs' comments.
        String content = "琵琶的音色真好 " + System.nanoTime();
        ApiClient.createService(ApiService.class).postArticleComment("obj_011", content).blockingFirst();

        CommitActivity comments = open(CommitActivity.class, LoginTest.tap(mine, R.id.ll_commit));
        // The list is newest first, so the comment just posted is row 0.
        assertEquals(content, ((MineAllUserListEntity) data(comments.recyclerView).get(0)).getContent());
        tapThenDelete(comments, comments.recyclerView, "obj_011", 0);
    }

    @Test
    public void likesByMeAndOfMyComments() {
        NewMineFragment mine = LoginTest.signedInMine("13800000000");
        ApiClient.createService(ApiService.class).likeArticle("obj_012", 1).blockingFirst();

        PraiseActivity praise = Robolectric.buildActivity(PraiseActivity.class, LoginTest.tap(mine, R.id.ll_praise)).setup().get();
        // The likes screen holds pages in a ViewPager; child 0 is the page of objects the user
        // liked.
        RecyclerView liked = praise.viewPager.getChildAt(0).findViewById(R.id.rlv_all_user_list);
        TestSupport.waitFor(() -> indexOf(liked, "obj_012") >= 0);
        // a liked row shows its count and the orange icon; a reused row without likes shows neither
        int at = indexOf(liked, "obj_012");
        assertEquals(R.mipmap.praise_orange, praiseIcon(row(liked, at)));
        ((MineAllUserListEntity) data(liked).get(at)).setGood(0);
        liked.getAdapter().notifyDataSetChanged();
        assertEquals("", ((TextView) row(liked, at).findViewById(R.id.tv_praise_one)).getText().toString());
        assertEquals(R.mipmap.detail_praise_1, praiseIcon(row(liked, at)));
        tapThenDelete(praise, liked, "obj_012", 0);

        // "Liked me": user 3 liked the comment on obj_003.
        praise.findViewById(R.id.praise_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, praise.viewPager.getCurrentItem());
        // The other page's list is whichever child list is not the liked one.
        RecyclerView likedMe = null;
        for (int i = 0; i < praise.viewPager.getChildCount(); i++) {
            RecyclerView list = praise.viewPager.getChildAt(i).findViewById(R.id.rlv_all_user_list);
            if (list != liked) {
                likedMe = list;
            }
        }
        RecyclerView likes = likedMe;
        TestSupport.waitFor(() -> indexOf(likes, "obj_003") >= 0);
        View row = row(likes, indexOf(likes, "obj_003"));
        assertEquals("海风", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        // On this page the comment content, not the whole row, is what opens the detail.
        row.findViewById(R.id.ll_content).performClick();
        Intent detail = shadowOf(praise).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("obj_003", detail.getStringExtra("obj_key"));
        assertFalse(praise.isFinishing());
        // swiping back to the first page moves the tabs too, so 赞我的 opens its page again
        praise.viewPager.setCurrentItem(0);
        // Tapping the tab after swiping back must move the pager again, which fails if the tab
        // still thinks its page is showing.
        praise.findViewById(R.id.praise_me).performClick();
        assertEquals(1, praise.viewPager.getCurrentItem());
    }
}
