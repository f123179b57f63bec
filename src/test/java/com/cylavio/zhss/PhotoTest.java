/*
 * Drives the photo picker, PhotoSelectorActivity, under Robolectric, with MediaStand registered as
 * the media store. Before each test, pictures() writes two small JPEGs into DCIM/Camera and
 * records their paths in the shared pictures list, which MediaStand serves to every query. The
 * first test reaches the picker from the avatar row of PersonInfoActivity and checks that one tap
 * returns that picture. The second covers the camera cell, whose capture goes through the
 * FileProvider, and the preview switcher used when two pictures may be chosen.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cylavio.zhss.takephoto.ImageSwitcherActivity;
import com.cylavio.zhss.takephoto.PhotoSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /** The pictures the device's media store lists. */
    static final List<String> pictures = new ArrayList<>();

    /** The media store: the path and type of each picture. */
    public static class MediaStand extends ShareTest.MediaTable {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the uri, selection, arguments and sort order and lists every picture in
            // order. Each row holds two values, path then MIME type, so the caller's projection
            // must have exactly two columns in that order, since MatrixCursor rejects a row whose
            // length differs from its column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : pictures) {
                cursor.addRow(new Object[]{path, "image/jpeg"});
            }
            return cursor;
        }
    }

    File camera;

    @Before
    public void pictures() throws IOException {
        TestSupport.forgetFileProviderRoots();
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        pictures.clear();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(camera, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8 by 8 bitmap compressed as a real JPEG, so the files decode as images
                // instead of being empty.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pictures.add(file.getAbsolutePath());
        }
        Robolectric.buildContentProvider(MediaStand.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    static PhotoSelectorActivity openSelector(Intent intent) {
        PhotoSelectorActivity selector = Robolectric.buildActivity(PhotoSelectorActivity.class, intent).setup().get();
        GridView grid = selector.findViewById(R.id.gv_photo);
        // The grid's adapter is set once the pictures load; idling the main looper then lays out
        // the cells so getChildAt finds them.
        TestSupport.waitFor(() -> grid.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return selector;
    }

    @Test
    public void theAvatarPickerReturnsTheTappedPicture() {
        TestSupport.backend();
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        info.findViewById(R.id.ll_head).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(PhotoSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());

        PhotoSelectorActivity selector = openSelector(pick.intent);
        GridView grid = selector.findViewById(R.id.gv_photo);
        assertEquals("Camera", ((TextView) selector.findViewById(R.id.tv_folder_title)).getText().toString());
        // Two pictures plus one extra cell: position 0 is the camera cell, which the second test
        // taps to start a capture, so a.jpg sits at 1 and b.jpg at 2.
        assertEquals(3, grid.getAdapter().getCount());
        grid.getChildAt(2).findViewById(R.id.img_photo).performClick();
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertEquals(Arrays.asList(pictures.get(1)), shadowOf(selector).getResultIntent().getStringArrayListExtra("paths"));
    }

    @Test
    public void theCameraWritesThroughTheFileProviderAndSeveralPicturesAreCheckedInTheSwitcher() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectorActivity.class);
        // A fresh copy of the base intent each time, so the max_count of one run does not carry
        // into the next.
        PhotoSelectorActivity selector = openSelector(new Intent(intent).putExtra("max_count", 1));
        GridView grid = selector.findViewById(R.id.gv_photo);
        grid.getChildAt(0).findViewById(R.id.img_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture target is a content Uri of the app's FileProvider; its last path segment
        // names the file expected in DCIM/Camera, which the test creates as the camera would.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.cylavio.zhss.fileProvider", output.getAuthority());
        File photo = new File(camera, output.getLastPathSegment());
        assertTrue(photo.createNewFile());
        // Null result data, so the picker has to find the photo from the Uri it handed out, not
        // from the returned intent.
        shadowOf(selector).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(photo.getAbsolutePath()), shadowOf(selector).getResultIntent().getStringArrayListExtra("paths"));

        // With a limit of 2 a tap opens the picture in the switcher, where it is checked.
        selector = openSelector(new Intent(intent).putExtra("max_count", 2));
        grid = selector.findViewById(R.id.gv_photo);
        grid.getChildAt(2).findViewById(R.id.img_photo).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(selector).getNextStartedActivityForResult();
        ImageSwitcherActivity switcher = Robolectric.buildActivity(ImageSwitcherActivity.class, preview.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The switcher opens on the tapped picture, the second of two.
        assertEquals("2/2", ((TextView) switcher.findViewById(R.id.tv_page_index)).getText().toString());
        ViewPager pages = switcher.findViewById(R.id.vp_image_switcher);
        // The pager keeps neighbouring pages as children too; the one shown is the direct child
        // whose left edge equals the pager's scroll offset.
        View page = TestSupport.find(pages, v -> v.getParent() == pages && v.getLeft() == pages.getScrollX());
        page.findViewById(R.id.ch_switcher_isSelected).performClick();
        assertEquals("确定(1)", ((TextView) switcher.findViewById(R.id.topbar_right_image)).getText().toString());
        switcher.findViewById(R.id.topbar_right_image).performClick();
        // Robolectric does not deliver results between activities, so the switcher's result intent
        // is handed to the picker by hand.
        shadowOf(selector).receiveResult(preview.intent, Activity.RESULT_OK, shadowOf(switcher).getResultIntent());
        // Back in the picker, the button shows the chosen count over the max_count of 2.
        assertEquals("确定(1/2)", ((TextView) selector.findViewById(R.id.topbar_right_image)).getText().toString());
        selector.findViewById(R.id.topbar_right_image).performClick();
        assertEquals(Arrays.asList(pictures.get(1)), shadowOf(selector).getResultIntent().getStringArrayListExtra("paths"));
    }
}
