/*
 * Covers app start-up: the splash handshake, the update check against lowest_version, the stored
 * anonymous session and its cookie, the login redirect, the home tabs, the event bus hook and
 * crash handling. startMain is the shared entry point, also used by other tests. It builds
 * MainActivity, confirms it started SplashActivity for result, waits for the update reply in
 * appUpdate and then answers with RESULT_OK. variables reaches the backend's mutable JSON so a
 * test can change what is served, always restoring the old value in finally. Three fragments in
 * the fragment manager is the sign that home has loaded its tabs.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.bean.Event;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.config.StoragePaths;
import com.cylavio.zhss.crash.BugReportActivity;
import com.cylavio.zhss.crash.CrashHandler;
import com.cylavio.zhss.db.DatabaseHelper;
import com.cylavio.zhss.util.EventBusUtil;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A device where nobody has signed in yet (the app keeps its login flag in process-wide prefs). */
    @Before
    public void nobodySignedIn() {
        // Reset before each test, so a test that signs in cannot change how the next one starts.
        UserManager.getInstance().setLoggedIn(false);
    }

    /** Launches MainActivity as the launcher does and hands it the splash's OK once its reply to the update check is in. */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Waiting for appUpdate first means the splash result is handled after the update reply is
        // already known.
        TestSupport.waitFor(() -> main.appUpdate != null);
        shadowOf(main).receiveResult(splash, Activity.RESULT_OK, new Intent());
        return main;
    }

    static JsonObject variables(Backend backend) throws Exception {
        // Reads the private data field by reflection. The object returned is a child of that
        // field's JSON, so edits to it change the backend's own data.
        Field data = Backend.class.getDeclaredField("data");
        data.setAccessible(true);
        return ((JsonObject) data.get(backend)).getAsJsonObject("variables");
    }

    @Test
    public void deniedPermissionOffersTheSettingsScreenAndLeavesTheSplash() {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is reported denied, not only READ_PHONE_STATE.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("已禁用权限，请手动授予", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Discards the permission-request intent, so the next started activity read below is the
        // one the dialog opens.
        shadowOf(splash).getNextStartedActivity(); // the permission request itself
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the button posted before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.cylavio.zhss", settings.getDataString());
        assertTrue(splash.isFinishing());
        // Denial finishes the splash with RESULT_CANCELED. MainActivity still loads its tabs when
        // it receives that result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(splash).getResultCode());

        shadowOf(main).receiveResult(started, Activity.RESULT_CANCELED, new Intent());
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
    }

    @Test
    public void theLowestSupportedVersionItselfStartsWithoutTheUpdateDialog() throws Exception {
        JsonObject variables = variables(TestSupport.backend());
        String lowest = variables.get("lowest_version").getAsString();
        // Setting the lowest supported version equal to the installed one must not count as
        // outdated, so no forced-update dialog blocks the tabs.
        variables.addProperty("lowest_version", "20190801");
        try {
            MainActivity main = startMain();
            TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
        } finally {
            variables.addProperty("lowest_version", lowest);
        }
    }

    @Test
    public void forcedUpdateDownloadsTheServedApkAndInstallsItThroughTheFileProvider() throws Exception {
        JsonObject variables = variables(TestSupport.backend());
        String lowest = variables.get("lowest_version").getAsString();
        // One above the installed version makes it too old, so start-up is blocked by a forced
        // update.
        variables.addProperty("lowest_version", "20190802");
        // A device keeps the app's external files under <external storage>/Android/data/<package>/, which the
        // FileProvider's external-path covers; Robolectric keeps the two apart, so join them as on a device.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.appDir).getParentFile().getParentFile()
                .getParentFile().toPath());
        try {
            MainActivity main = startMain();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // No tabs are added while the forced-update dialog is showing.
            assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
            // The download runs through a bound service, so the button is pressed only after it is
            // connected.
            TestSupport.waitFor(() -> main.downloadService != null);
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();

            // MainActivity finishes once it has started the installer.
            TestSupport.waitFor(main::isFinishing);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The package is handed to the installer through the app's FileProvider authority, not
            // as a raw file path.
            assertEquals("com.cylavio.zhss.fileProvider", install.getData().getAuthority());
            File apk = new File(StoragePaths.appDir + "zhss.apk");
            assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/backend/files/app_update.apk").toPath()),
                    Files.readAllBytes(apk.toPath())));
        } finally {
            variables.addProperty("lowest_version", lowest);
        }
    }

    @Test
    public void anonymousSessionIsStoredAndItsCookieSentAgain() throws Exception {
        TestSupport.backend();
        MainActivity main = startMain();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);

        // The anonymous session leaves a user id and a session key in prefs.
        String userId = PrefsUtils.getString(main, PrefsUtils.userId, null);
        String session = PrefsUtils.getString(main, PrefsUtils.sessionKey, null);
        assertNotNull(userId);
        // The same session is stored in the local UserTable under its session id, with the same
        // user id.
        try (Cursor row = DatabaseHelper.getDatabase().rawQuery(
                "select user_id from UserTable where session_id = ?", new String[]{session})) {
            assertTrue(row.moveToFirst());
            assertEquals(userId, row.getString(0));
        }
        // The cookie set stores Set-Cookie strings and must hold this session id with path /.
        assertTrue(PrefsUtils.getStringSet(main, "cookie", null).contains("sessionid=" + session + "; Path=/"));
        // A fresh ApiService call fetches the profile; getting the same user id back shows the
        // stored cookie was sent with it.
        String profile = ApiClient.createService(ApiService.class).getProfile().blockingFirst().string();
        assertEquals(userId, new JSONObject(profile).getJSONObject("resultObj").getString("user_id"));
    }

    @Test
    public void sessionRefusedOpensLoginAndTheTabsFollowItsResult() {
        TestSupport.backend();
        // With no ANDROID_ID, the session is expected to be refused, which sends the app to login.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        MainActivity main = startMain();
        // Login is started asynchronously after the refusal, so the test peeks without consuming
        // until it appears.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Login is opened with is_back false and request code 100, and home adds no tabs until
        // login replies.
        assertFalse(login.intent.getBooleanExtra("is_back", true));
        assertEquals(100, login.requestCode);
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());

        // Even a cancelled login lets home go on and add its three tabs.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, new Intent());
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
    }

    @Test
    public void homeTabsSearchBarAndBackTwice() {
        TestSupport.backend();
        MainActivity main = startMain();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // The fragment list is ordered home, search, mine, as the clicks below confirm.
        assertFalse(tabs.get(0).isHidden());

        // Tab switches hide the current fragment and show the chosen one in posted work, hence the
        // idle after each click.
        main.searchPageMain.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        main.minePageMain.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(tabs.get(2).isHidden());
        assertTrue(tabs.get(1).isHidden());

        main.llSearch.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first back press only shows a toast; a second one, sent straight after, finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** A screen and a fragment built from custom views inflate with every bound view in place. */
    @Test
    public void searchScreenAndMineTabInflateWithTheirCustomViewsBound() {
        TestSupport.backend();
        MainActivity main = startMain();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
        assertNotNull(main.numberProgressBar);
        NewMineFragment mine = (NewMineFragment) main.getSupportFragmentManager().getFragments().get(2);
        // These fields are bound from the inflated layouts, so a null means a view was not bound.
        for (Object bound : new Object[]{mine.civPhoto, mine.llLogin, mine.llTourist, mine.tvUserName, mine.rlSystemSetting}) {
            assertNotNull(bound);
        }

        main.llSearch.performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // The search screen is built from the intent the search bar started, and its bound views
        // are checked the same way.
        for (Object bound : new Object[]{search.etSearch, search.srlSmart, search.rlvSmart, search.vcDialog, search.tvClear}) {
            assertNotNull(bound);
        }
    }

    /** An event posted through EventBusUtil reaches the home screen's hook. */
    @Test
    public void postedHomeSearchEventSwitchesTheHomeTab() {
        TestSupport.backend();
        MainActivity main = startMain();
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();

        // Delivery runs through the main looper, so it is idled before the tabs are checked.
        EventBusUtil.postEvent(new EventObj(Event.HOME_SEARCH, null));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // HOME_SEARCH has the same effect as tapping the search tab.
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
    }

    @Test
    public void uncaughtExceptionShowsToastAndSchedulesMainActivityRestart() {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Building MainActivity leaves a CrashHandler installed as the default handler.
        assertTrue(handler instanceof CrashHandler);

        // The handler is called directly on the test thread, so no thread actually dies.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        TestSupport.waitFor(() -> "很抱歉,程序出现异常,即将退出.".equals(ShadowToast.getTextOfLatestToast()));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The restart is an RTC alarm whose PendingIntent targets MainActivity, and the current
        // activity is finished.
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(MainActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void bugReportShowsTheStacktraceItIsHanded() {
        // BugReportActivity reads the trace to show from this extra key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BugReportActivity.class)
                .putExtra("fbreader.stacktrace", "java.lang.IllegalStateException: boom");
        BugReportActivity report = Robolectric.buildActivity(BugReportActivity.class, intent).setup().get();
        String text = ((TextView) report.findViewById(R.id.report_text)).getText().toString();
        // The report text combines package information with the trace it was given.
        assertTrue(text.contains("Package:com.cylavio.zhss"));
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
    }
}
