/*
 * Drives the settings, feedback, about, privacy and environment screens under Robolectric,
 * reaching each one the way the app does. A plain host activity calls a Navigator or static start
 * method, and open() takes the intent that was started and builds the target activity from it.
 * Tests that hit the network first call TestSupport.backend(), whose Backend answers the requests.
 * The update test edits the backend's variables through StartTest.variables and puts them back in
 * finally. Asynchronous results are polled with TestSupport.waitFor, and work posted to the main
 * looper is run with an explicit idle().
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.EnvBean;
import com.cylavio.zhss.config.AppConfig;
import com.cylavio.zhss.config.StoragePaths;
import com.cylavio.zhss.manager.EnvironmentManager;
import com.cylavio.zhss.util.Navigator;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The screen the Mine tab's menu entries open, from an activity as the Mine tab is. */
    static Activity host() {
        // setup() runs the activity through create, start and resume, so it is live, can start
        // other activities and can be inspected through its shadow.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes the next intent the host started, so each call uses up one started activity. Checking
     * the component class first makes a wrong navigation fail here, not later as a cast or
     * inflation error.
     */
    static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps any extras the caller attached, so the target
        // sees them when it is created.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theCacheSizeIsShownAndClearedToZero() throws IOException {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        // Writes exactly 3072 zero bytes into the app cache so that the size shown is known in
        // advance.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.bin"))) {
            out.write(new byte[3072]);
        }
        Activity host = host();
        Navigator.startSystemSetting(host);
        SystemSettingActivity settings = open(host, SystemSettingActivity.class);
        TextView size = settings.findViewById(R.id.cache_tv);
        // The size is filled in asynchronously, so the test waits for any text before comparing
        // it.
        TestSupport.waitFor(() -> size.getText().length() > 0);
        // 3072 bytes is 3072 / 1024 = 3 kilobytes, shown with two decimals and a K suffix.
        assertEquals("3.00K", size.getText().toString());
        settings.findViewById(R.id.rl_clear_history).performClick();
        // Clearing asks for confirmation first. That dialog is cast to the support AlertDialog so
        // its buttons can be reached.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除所有缓存吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Once emptied, the label reads 0K with no decimals, unlike the non-empty case, and the
        // file itself must be gone.
        TestSupport.waitFor(() -> size.getText().toString().equals("0K"));
        assertFalse(new File(app.getCacheDir(), "page.bin").exists());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalledThroughTheFileProvider() throws Exception {
        // The returned object belongs to the backend's own data, so the edits below change what
        // later update checks are answered with.
        JsonObject variables = StartTest.variables(TestSupport.backend());
        // As in StartTest: external storage holds the app's files directory, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.appDir).getParentFile().getParentFile()
                .getParentFile().toPath());
        Activity host = host();
        Navigator.startSystemSetting(host);
        SystemSettingActivity settings = open(host, SystemSettingActivity.class);
        // With the backend's own latest_version, the check ends in a toast and no dialog at all.
        settings.findViewById(R.id.version_layout).performClick();
        TestSupport.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());

        String latest = variables.get("latest_version").getAsString();
        // Raising latest_version is what turns the same click into an update offer.
        variables.addProperty("latest_version", "20190802");
        try {
            settings.findViewById(R.id.version_layout).performClick();
            // Also waiting for downloadService makes sure the download service is bound before the
            // positive button is pressed.
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && settings.downloadService != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog body is taken word for word from the backend's update_message variable.
            assertEquals(variables.get("update_message").getAsString(),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
            // Idling runs the posted work that shows the progress layout before its visibility is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, settings.findViewById(R.id.down_layout).getVisibility());
            // The screen finishes only after firing the install intent, so waiting on isFinishing
            // also waits for the download.
            TestSupport.waitFor(settings::isFinishing);
            Intent install = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.cylavio.zhss.fileProvider", install.getData().getAuthority());
            // The saved APK must match, byte for byte, the file the backend serves.
            assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/backend/files/app_update.apk").toPath()),
                    Files.readAllBytes(new File(StoragePaths.appDir + "zhss.apk").toPath())));
        } finally {
            // Restored in finally, so the raised version does not outlive this test even when an
            // assertion above fails.
            variables.addProperty("latest_version", latest);
        }
    }

    @Test
    public void feedbackCountsTheTypedCharacters() {
        Activity host = host();
        Navigator.startFeedback(host);
        FeedbackActivity feedback = open(host, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.input_et)).setText("播放很流畅");
        assertEquals("5", ((TextView) feedback.findViewById(R.id.tv_all_num)).getText().toString());
        feedback.findViewById(R.id.btn_back).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutAndThePrivacyPageOpenTheLegalPagesInTheBrowser() {
        Activity host = host();
        Navigator.startAbout(host);
        AboutActivity about = open(host, AboutActivity.class);
        // The about screen shows the version name with a V prefix.
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
        about.findViewById(R.id.tv_agreement).performClick();
        // The agreement link starts a BrowserActivity, which loads the URL it is given into its
        // webView.
        BrowserActivity browser = open(about, BrowserActivity.class);
        assertEquals("http://www.app.example/user-protocol/", shadowOf(browser.webView).getLastLoadedUrl());
        about.findViewById(R.id.tv_privacy).performClick();
        // The privacy link is checked only through the browser_url extra of the intent it starts,
        // without building the browser.
        assertEquals("http://www.app.example/disclaimer-page/index.html",
                shadowOf(about).getNextStartedActivity().getStringExtra("browser_url"));

        AppPrivacyActivity.start(host);
        AppPrivacyActivity privacy = open(host, AppPrivacyActivity.class);
        privacy.findViewById(R.id.service_tv).performClick();
        assertEquals("http://www.app-vendor.example/user-protocol/",
                shadowOf(privacy).getNextStartedActivity().getStringExtra("browser_url"));
        // Back is ignored here: the privacy screen stays open until close_tv is tapped.
        privacy.onBackPressed();
        assertFalse(privacy.isFinishing());
        privacy.findViewById(R.id.close_tv).performClick();
        assertTrue(privacy.isFinishing());
        // After closing, AppConfig's privacy key is expected to hold this text.
        assertEquals("隐私政策", AppConfig.getInstance().getString("privacy"));
    }

    @Test
    public void aChosenEnvironmentIsStoredAndLaterRequestsGoToIt() {
        Backend backend = TestSupport.backend();
        Activity host = host();
        EnvironmentActivity.start(host);
        EnvironmentActivity environments = open(host, EnvironmentActivity.class);
        // The header shows the host currently in use, which at this point is the backend's URL.
        assertEquals("当前环境：" + backend.url(), ((TextView) environments.findViewById(R.id.env_tv)).getText().toString());
        RecyclerView list = environments.findViewById(R.id.env_recyclerView);
        // The list holds four environments. Rows 2 and 3 are laid out as children, so they can be
        // clicked directly.
        assertEquals(4, list.getAdapter().getItemCount());
        list.getChildAt(3).findViewById(R.id.tv_env).performClick();
        // Tapping a row both stores its host under ENV_HOST and switches EnvironmentManager, so
        // the choice is kept and also takes effect.
        assertEquals("http://prod.app.example/", AppConfig.getInstance().getString("ENV_HOST"));
        assertEquals("http://prod.app.example/", EnvironmentManager.getInstance().getHost());

        // An entry pointed at the local stand-in: once tapped, the update check is answered by it.
        ((EnvBean) ((BaseQuickAdapter) list.getAdapter()).getItem(2)).env = backend.url();
        // Editing the bean in place changes what this tap stores, without rebuilding the list.
        list.getChildAt(2).findViewById(R.id.tv_env).performClick();
        Navigator.startSystemSetting(host);
        SystemSettingActivity settings = open(host, SystemSettingActivity.class);
        settings.findViewById(R.id.version_layout).performClick();
        // The up-to-date toast can only come from the backend, which shows that requests now go to
        // the host chosen above.
        TestSupport.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
