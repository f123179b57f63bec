/*
 * Robolectric tests for the private-letter screens: the conversation list reached from the Mine
 * tab of a signed-in user, and the chat screen opened from one of its rows. openLetters signs in
 * through LoginTest, starts PersonLetterActivity from the intent the Mine row fires, and waits for
 * rows. row then finds a conversation by friend id in the activity's letters list and scrolls the
 * RecyclerView to it, so that a view exists for it. The tests click children of those rows and
 * check the intents started, that a deleted row stays gone after a reload, and the send button's
 * state after a reply.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cylavio.zhss.bean.PersonalLetterEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    /** Opens the letters screen from the Mine tab of user 1 and waits for the conversations. */
    static PersonLetterActivity openLetters() {
        // Phone 13800000000 is signed in on every open, so both tests start as the same user,
        // whose conversations must include friends 3 and 4 or row fails.
        NewMineFragment mine = LoginTest.signedInMine("13800000000");
        PersonLetterActivity letters = Robolectric.buildActivity(PersonLetterActivity.class,
                LoginTest.tap(mine, R.id.rl_personal_letter)).setup().get();
        // The list fills asynchronously after setup. Returning before any child is laid out would
        // leave row with no view to find.
        TestSupport.waitFor(() -> letters.recyclerView.getChildCount() > 0);
        return letters;
    }

    /** The row view of the conversation with the user, scrolled into sight. */
    static View row(PersonLetterActivity letters, String friendId) {
        // The index in letters is used as an adapter position, so it is passed straight to
        // scrollToPosition and findViewByPosition.
        for (int i = 0; i < letters.letters.size(); i++) {
            if (friendId.equals(letters.letters.get(i).user_info.friend_id)) {
                letters.recyclerView.scrollToPosition(i);
                // Scrolling only requests a layout. Idling the main looper lets the RecyclerView
                // lay the row out; otherwise findViewByPosition can return null for an off-screen
                // position.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return letters.recyclerView.getLayoutManager().findViewByPosition(i);
            }
        }
        // An AssertionError makes a missing friend fail the test, instead of a null view failing
        // later.
        throw new AssertionError("no conversation with user " + friendId);
    }

    @Test
    public void lettersListOpensObjectAndConversationAndDeletes() {
        PersonLetterActivity letters = openLetters();
        // The row count before deletion; the delete is checked against rows - 1.
        int rows = letters.letters.size();

        row(letters, "3").findViewById(R.id.object_ll).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back and inspected.
        Intent detail = shadowOf(letters).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("obj_003", detail.getStringExtra("obj_key"));
        // Idles between clicks so the next row lookup sees a settled layout.
        shadowOf(Looper.getMainLooper()).idle();
        row(letters, "3").findViewById(R.id.letter_ll).performClick();
        Intent conversation = shadowOf(letters).getNextStartedActivity();
        assertEquals(PersonLetterDetailActivity.class.getName(), conversation.getComponent().getClassName());
        // The conversation screen receives the whole DataBean under the key friend_id, not just
        // the id string.
        assertEquals("3", ((PersonalLetterEntity.DataBean) conversation.getSerializableExtra("friend_id")).user_info.friend_id);

        shadowOf(Looper.getMainLooper()).idle();
        row(letters, "4").findViewById(R.id.delete_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete goes through a request, so the list shrinks only after the response. The
        // success toast is checked after that.
        TestSupport.waitFor(() -> letters.letters.size() == rows - 1);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // The server dropped it too: a pull-down reload shows the same rows.
        LoginTest.pull(letters.refreshLayout, true);
        // The count is already rows - 1 before the reload, so the wait alone would pass at once.
        // Idling 500 ms first gives the refresh time to replace the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestSupport.waitFor(() -> letters.letters.size() == rows - 1);
        // Friend 4 must not come back with the reloaded rows.
        for (PersonalLetterEntity.DataBean letter : letters.letters) {
            assertFalse("4".equals(letter.user_info.friend_id));
        }
    }

    @Test
    public void replyShowsInTheConversation() {
        PersonLetterActivity letters = openLetters();
        row(letters, "3").findViewById(R.id.letter_ll).performClick();
        PersonLetterDetailActivity chat = Robolectric.buildActivity(PersonLetterDetailActivity.class,
                shadowOf(letters).getNextStartedActivity()).setup().get();
        // Letters load asynchronously. before is the count just before the reply.
        TestSupport.waitFor(() -> chat.letterList.size() > 0);
        int before = chat.letterList.size();
        // The newest letter is from the other user, so a reply is allowed.
        assertTrue(chat.send_message_btn.isEnabled());

        // The nanoTime suffix makes the text unique per run, so a match on the first row cannot
        // come from an earlier send.
        String reply = "还看过杜甫的诗 " + System.nanoTime();
        ((EditText) chat.findViewById(R.id.content_et)).setText(reply);
        chat.findViewById(R.id.send_message_btn).performClick();
        // Exactly one new letter is expected, and it appears only after the send completes.
        TestSupport.waitFor(() -> chat.letterList.size() == before + 1);

        // Index 0 holds the newest letter, and the reply gets itemType 0.
        assertEquals(reply, chat.letterList.get(0).content);
        assertEquals(0, chat.letterList.get(0).itemType);
        // The newest letter is now the user's own, so replying waits for an answer.
        assertFalse(chat.send_message_btn.isEnabled());
        RecyclerView list = chat.findViewById(R.id.rlv_all_user_list);
        // The adapter holds one item more than letterList: before + 1 letters, before + 2 items.
        assertEquals(before + 2, list.getAdapter().getItemCount());
    }
}
