/*
 * Checks that sharing from the detail screen records a share on the backend, and that a new
 * screenshot brings up the share board. shares() reads the share list straight from the backend
 * through ApiService, so a test can poll it with TestSupport.waitFor until the share it triggered
 * appears. pickOnShareBoard waits for the latest AlertDialog, checks its first two platform rows
 * and clicks one of them. MediaTable acts as the device media store: the screenshot test registers
 * it under the MediaStore authority and notifies the images URI, so the app's observer queries it.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.util.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    static String shares() {
        try {
            // blockingFirst makes the call synchronous and returns the raw body. An IOException
            // while reading it becomes an unchecked exception, so the method can be used inside
            // waitFor lambdas.
            return ApiClient.createService(ApiService.class).getShares(10, 1).blockingFirst().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the (next) share board and picks the platform at the index. */
    static void pickOnShareBoard(int index) {
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        ListView platforms = board.getListView();
        // Both rows are checked on every call, so the board must always list the same two
        // platforms first; index only chooses which one is clicked.
        assertEquals("微信", platforms.getAdapter().getItem(0).toString());
        assertEquals("微信朋友圈", platforms.getAdapter().getItem(1).toString());
        shadowOf(board).clickOnItem(index);
    }

    @Test
    public void detailShareReachesTheBackendOnceShared() {
        TestSupport.backend();
        MainActivity main = StartTest.startMain();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
        Navigator.openDetail(main, "obj_002");
        Intent intent = shadowOf(main).getNextStartedActivity();
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> detail.detailData != null);
        // Before any share the list must not mention obj_002, so any later match comes from this
        // test.
        assertTrue(!shares().contains("obj_002"));

        detail.findViewById(R.id.title_share_detail).performClick();
        pickOnShareBoard(0);
        // Matching the quoted id avoids hits on longer ids that merely contain obj_002.
        TestSupport.waitFor(() -> shares().contains("\"obj_002\""));

        TestSupport.waitFor(() -> detail.findViewById(R.id.iv_detail_share) != null);
        // Reset so that waiting for the latest dialog sees the second board, not the first one
        // still recorded.
        ShadowAlertDialog.reset();
        detail.findViewById(R.id.iv_detail_share).performClick();
        pickOnShareBoard(1);
        // Splitting with limit -1 keeps trailing empty pieces, so two occurrences always give
        // three parts: a"obj_002"b"obj_002" splits into a, b and an empty string.
        TestSupport.waitFor(() -> shares().split("\"obj_002\"", -1).length == 3);
    }

    @Test
    public void screenshotTakenAtHomeOpensTheShareBoard() throws Exception {
        TestSupport.backend();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // MainActivity starts the splash for result when it launches; the intent is kept so it can
        // be answered later.
        Intent splash = shadowOf(main).getNextStartedActivityForResult().intent;
        controller.pause().stop(); // the splash covers home, then returns to it
        // As in StartTest.startMain, the splash is answered only after the update reply has
        // arrived.
        TestSupport.waitFor(() -> main.appUpdate != null);
        controller.restart();
        shadowOf(main).receiveResult(splash, Activity.RESULT_OK, new Intent());
        controller.resume();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);

        // The image is written under a Screenshots directory inside the app's external files.
        File shot = new File(main.getExternalFilesDir(null), "Pictures/Screenshots/Screenshot_20190801.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One row with the file path, the current time as the time taken, and the bitmap's size
        // describes a newly taken image.
        MatrixCursor media = new MatrixCursor(new String[]{"_data", "datetaken", "width", "height"});
        media.addRow(new Object[]{shot.getPath(), System.currentTimeMillis(), 200, 300});
        // Registering MediaTable under MediaStore.AUTHORITY routes queries for MediaStore URIs to
        // it; it is then given the prepared rows.
        Robolectric.buildContentProvider(MediaTable.class).create(MediaStore.AUTHORITY).get().rows = media;
        ShadowAlertDialog.reset();
        // The change notice is what the app's content observer reacts to. The board it opens is
        // then checked like the share board.
        main.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        pickOnShareBoard(0);
    }

    /** The device's media table, holding the row the system adds for a new screenshot. */
    public static class MediaTable extends ContentProvider {
        /**
         * Returned by every query, whatever the uri, projection or selection; null until a test
         * assigns it.
         */
        Cursor rows;

        @Override
        public boolean onCreate() {
            // Returning true reports successful creation; the provider keeps no state besides
            // rows.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
