/*
 * Robolectric tests of the Mine tab for a signed-in user and of the screens it opens: profile
 * editing with pickers and an avatar upload, and the paged interests list. Each test signs in
 * through LoginTest.signedInMine and reaches screens through LoginTest.tap, which returns the
 * started intent. pick drives whichever picker dialog was shown last. The avatar test feeds a
 * generated PNG back as the photo picker's result, then reads what the backend stored by
 * reflection. Saving happens on back, and the test confirms it both by the Mine tab reloading and
 * through a second PersonInfoActivity opened with the same intent.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.cylavio.zhss.bean.PersonalLetterEntity;
import com.cylavio.zhss.takephoto.PhotoSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void signedInMineShowsProfileAndOpensEachScreen() {
        // Phone 13800000000 is the seeded user named 小明, whose avatar path contains avatar_seed_1.
        NewMineFragment mine = LoginTest.signedInMine("13800000000");
        assertEquals(View.VISIBLE, mine.llLogin.getVisibility());
        assertEquals(View.GONE, mine.llTourist.getVisibility());
        assertEquals("小明", mine.tvUserName.getText().toString());
        // The total is shown as the 总积分： prefix followed by one or more digits.
        assertTrue(mine.tvTotalIntegral.getText().toString().matches("总积分：\\d+"));
        assertTrue(mine.userInfo.avator.contains("avatar_seed_1"));

        // Each tap only records the started intent; none of these screens is built.
        assertEquals(UserInterestActivity.class.getName(), LoginTest.tap(mine, R.id.rl_personal_interest).getComponent().getClassName());
        assertEquals(PersonInfoActivity.class.getName(), LoginTest.tap(mine, R.id.rl_person_info).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), LoginTest.tap(mine, R.id.rl_feedback).getComponent().getClassName());
        assertEquals(SystemSettingActivity.class.getName(), LoginTest.tap(mine, R.id.rl_system_setting).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), LoginTest.tap(mine, R.id.rl_about).getComponent().getClassName());
        Intent letters = LoginTest.tap(mine, R.id.rl_personal_letter);
        assertEquals(PersonLetterActivity.class.getName(), letters.getComponent().getClassName());
        // The letters screen receives the user's own info as a serializable extra.
        assertEquals("小明", ((PersonalLetterEntity.DataBean.UserInfoBean) letters.getSerializableExtra("user_info")).username);
        // Collection, history and shares all go to CollectionActivity and differ only in which
        // extra key is present.
        assertTrue(LoginTest.tap(mine, R.id.ll_collection).hasExtra(CollectionActivity.COLLECTION_EXTRA));
        assertTrue(LoginTest.tap(mine, R.id.ll_history).hasExtra(CollectionActivity.HISTORY_EXTRA));
        Intent shares = LoginTest.tap(mine, R.id.ll_repeat);
        assertEquals(CollectionActivity.class.getName(), shares.getComponent().getClassName());
        assertTrue(shares.hasExtra(CollectionActivity.REPEAT_EXTRA));
        assertEquals(CommitActivity.class.getName(), LoginTest.tap(mine, R.id.ll_commit).getComponent().getClassName());
        assertEquals(PraiseActivity.class.getName(), LoginTest.tap(mine, R.id.ll_praise).getComponent().getClassName());
    }

    /** Picks in the latest picker dialog: the first wheel moves to index first, then OK. */
    static void pick(int first) {
        // Idles first so that the dialog opened by the preceding click exists.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = DetailTabsTest.find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // first is an offset from the wheel's minimum, not a raw value: pick(1) on a wheel
        // starting at 0 selects value 1, which the sex row then shows as 女.
        wheel.setValue(wheel.getMinValue() + first);
        // Only the NumberPicker returned by DetailTabsTest.find is moved; any other wheel keeps
        // its shown value.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personInfoSavesPickedValuesAndUploadedAvatar() throws Exception {
        // A phone that varies per run, so these edits go to this test's own user and not to the
        // seeded one.
        NewMineFragment mine = LoginTest.signedInMine("1350000" + (System.nanoTime() % 9000 + 1000));
        Intent open = LoginTest.tap(mine, R.id.rl_person_info);
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, open).setup().get();
        // Waits for the profile to load before editing anything.
        TestSupport.waitFor(() -> info.avatar != null);

        info.findViewById(R.id.ll_sex).performClick();
        pick(1);
        assertEquals("女", info.tvSex.getText().toString());
        info.findViewById(R.id.ll_birth).performClick();
        pick(0);
        String birthday = info.tvBirth.getText().toString();
        // The date is shown as yyyy-MM-dd.
        assertTrue(birthday, birthday.matches("\\d{4}-\\d\\d-\\d\\d"));
        info.findViewById(R.id.ll_area).performClick();
        pick(0);
        String area = info.tvArea.getText().toString();
        // The area reads as the chosen province followed by more text.
        assertTrue(area, area.startsWith(info.province) && area.length() > info.province.length());

        // The avatar: a picture from the photo picker is compressed and uploaded.
        info.findViewById(R.id.ll_head).performClick();
        // The avatar row opens PhotoSelectorActivity for a result.
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(PhotoSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = new File(info.getCacheDir(), "photo.png");
        // A 500x400 image of random pixels. The fixed seed 7 makes the image identical on every
        // run.
        BufferedImage image = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(7);
        for (int x = 0; x < 500; x++) {
            for (int y = 0; y < 400; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The picker's answer is a string list of file paths under the key paths.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        // avatar is read only after dataChanged is set, and then holds <img> followed by the
        // resource id.
        TestSupport.waitFor(() -> info.dataChanged);
        // Strips the <img> prefix to get the resource id; for example, <img>abc gives abc.
        String resourceId = info.avatar.substring("<img>".length());
        Method uploaded = Class.forName("backend.UserRoutes").getDeclaredMethod("uploaded", String.class);
        uploaded.setAccessible(true);
        // The backend's uploaded method returns the stored bytes for the id, and a non-empty array
        // shows that the file arrived.
        assertTrue(((byte[]) uploaded.invoke(null, resourceId)).length > 0);

        // Back saves the profile; Mine reloads it on UPDATE_USER_INFO.
        info.onBackPressed();
        // Mine's avatar ends with the new id once it has reloaded the profile.
        TestSupport.waitFor(() -> mine.userInfo.avator.endsWith(resourceId));
        assertTrue(info.isFinishing());
        // Reusing the same intent opens a new screen that loads the profile again, so matching
        // values show that the save persisted.
        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class, open).setup().get();
        TestSupport.waitFor(() -> again.avatar != null);
        assertEquals("女", again.tvSex.getText().toString());
        assertEquals(birthday, again.tvBirth.getText().toString());
        assertEquals(area, again.tvArea.getText().toString());
        assertEquals(info.avatar, again.avatar);
    }

    @Test
    public void interestsLoadRefreshAndOpenTheObject() {
        NewMineFragment mine = LoginTest.signedInMine("13800000000");
        UserInterestActivity interests = Robolectric.buildActivity(UserInterestActivity.class,
                LoginTest.tap(mine, R.id.rl_personal_interest)).setup().get();
        RecyclerView list = interests.findViewById(R.id.interestRecyclerView);
        // Rows arrive asynchronously. The first key is kept for the detail check at the end.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        int rows = interests.getList().size();
        assertTrue(rows > 0);
        String first = interests.getList().get(0).getObj_key();

        // Pulling down starts again from page one; pulling up past the last page adds nothing.
        View refresh = interests.findViewById(R.id.refreshLayout);
        // A refresh starts again from page one, so the count returns to rows. The extra idle
        // confirms it does not change afterwards.
        LoginTest.pull(refresh, true);
        TestSupport.waitFor(() -> interests.getList().size() == rows);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(rows, interests.getList().size());
        // A load-more pull leaves the rows unchanged, and the page number then reads 2.
        LoginTest.pull(refresh, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(rows, interests.getList().size());
        assertEquals(2, interests.getPageNum());

        // Load more scrolled the list, so it is scrolled back until child 0 is again the first
        // item, whose key was saved.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(0).findViewById(R.id.interestBackGround).performClick();
        Intent detail = shadowOf(interests).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped item's obj_key.
        assertEquals(first, detail.getStringExtra("obj_key"));
    }
}
