/*
 * Robolectric tests of signing in and out: a tourist opening the login screen from the Mine tab,
 * the SMS code button's checks and countdown, a WeChat authorization reply reaching the login
 * screen through EventBus, and logging out from Settings. The static helpers are also used by the
 * other test classes. startMain and restartMain get past the splash, signIn logs a phone in
 * through LoginActivity against TestSupport's backend, and signedInMine chains signIn, a restart
 * and openMine. Login state outlives a test in the UserManager singleton, the userId preference
 * and UserDao rows, so startMain clears the login flag before it launches.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.bean.Event;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.LoginWeiXinEntity;
import com.cylavio.zhss.bean.UserEntity;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;
import com.cylavio.zhss.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Starts the app through the splash as a device without a phone login, and waits for the tabs. */
    static MainActivity startMain() {
        // Clearing the flag first makes the Mine tab come up in its tourist layout, which
        // touristLogsInWithSmsCodeFromMineTab checks.
        UserManager.getInstance(RuntimeEnvironment.getApplication()).setLoggedIn(false);
        return restartMain();
    }

    /** Starts the app through the splash, keeping the stored login, and waits for the tabs. */
    static MainActivity restartMain() {
        // MainActivity starts the splash for a result on launch; answering it with RESULT_OK is
        // what lets the main screen go on and add its tab fragments.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(splash, Activity.RESULT_OK, new Intent());
        // The fragments are added asynchronously, so the helper polls until at least one exists
        // rather than idling once.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 0);
        return main;
    }

    /** Taps the Mine tab and returns its fragment. */
    static NewMineFragment openMine(MainActivity main) {
        // The click posts the tab switch; idling the main looper runs the fragment transaction
        // before the fragment list is searched.
        main.findViewById(R.id.minePage_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                return (NewMineFragment) f;
            }
        }
        // Reached when no attached fragment is a NewMineFragment, for example if the tab id no
        // longer switches to Mine.
        throw new AssertionError("no Mine tab");
    }

    /** Logs in with the phone, restarts the app and opens the Mine tab once the profile has loaded. */
    static NewMineFragment signedInMine(String phone) {
        signIn(phone);
        // The login must be stored before restartMain, so that the restarted app reads it and the
        // Mine tab loads the profile of that user.
        NewMineFragment mine = openMine(restartMain());
        // An empty user name means the profile request has not answered yet; the returned fragment
        // is only usable for taps once it has.
        TestSupport.waitFor(() -> mine.tvUserName.getText().length() > 0);
        return mine;
    }

    /** Taps a row of the Mine tab and returns the screen it starts. */
    static Intent tap(NewMineFragment mine, int rowId) {
        // Idling before the click settles any pending layout, so the row is attached and
        // clickable; getNextStartedActivity returns null if the row started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        mine.getView().findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mine.getActivity()).getNextStartedActivity();
    }

    /** Drags a refresh layout down (refresh), or scrolls its list to the end and drags it up (load more). */
    static void pull(View layout, boolean down) {
        // The refresh layout's first child is taken to be the scrolling list it wraps.
        View content = ((android.view.ViewGroup) layout).getChildAt(0);
        // Only when pulling up: scrolls 1000 px at a time, at most 20 times, until the list can
        // scroll no further down, since load more starts only at the end.
        for (int i = 0; !down && i < 20 && content.canScrollVertically(1); i++) {
            content.scrollBy(0, 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A synthetic drag: DOWN at the centre, MOVE 200 px (down for refresh, up for load more),
        // then UP, with timestamps 10 ms apart and all sharing the same down time.
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float dy = down ? 200 : -200;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Reads the code the backend issued for the phone through the static
     * backend.UserRoutes.issuedCode method via reflection; it returns null until a code exists,
     * which submit polls for.
     */
    static String smsCode(String phone) {
        try {
            Method issued = Class.forName("backend.UserRoutes").getDeclaredMethod("issuedCode", String.class);
            issued.setAccessible(true);
            return (String) issued.invoke(null, phone);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so a missing backend class fails the
            // test at once instead of being retried by waitFor.
            throw new IllegalStateException(e);
        }
    }

    static LoginActivity openLogin(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the phone, asks for a code, then types the issued code, ticks the agreement and logs in. */
    static void submit(LoginActivity login, String phone, boolean agree) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(phone);
        // Asking for a code sends the phone to the backend; the issued code can only be read after
        // that request has been handled.
        login.findViewById(R.id.btn_code).performClick();
        TestSupport.waitFor(() -> smsCode(phone) != null);
        sleep(1100); // a login within a second of the code request is ignored as a double tap
        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_register)).setChecked(agree);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in with the phone through the login screen, as the Mine header opens it. */
    static void signIn(String phone) {
        // Points the app at TestSupport's backend before the login screen makes its first request.
        TestSupport.backend();
        // is_back true matches the Mine header's intent, so the screen finishes after a successful
        // login.
        LoginActivity login = openLogin(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("is_back", true));
        submit(login, phone, true);
        // Done only when the screen is finishing, the login flag is set and the stored row of the
        // current user id has state 1; the same state 0 marks a tourist row in the logout test.
        TestSupport.waitFor(() -> login.isFinishing() && UserManager.getInstance().isLoggedIn()
                && "1".equals(String.valueOf(UserDao.getInstance().queryUser(currentUserId()).getUserState())));
    }

    /**
     * The user id the app keeps in preferences, or null if none is stored.
     */
    static String currentUserId() {
        return PrefsUtils.getString(RuntimeEnvironment.getApplication(), PrefsUtils.userId, null);
    }

    /**
     * Real sleep, not looper time: the login screen's one-second double-tap guard is measured
     * against the wall clock.
     */
    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void touristLogsInWithSmsCodeFromMineTab() throws Exception {
        TestSupport.backend();
        MainActivity main = startMain();
        NewMineFragment mine = openMine(main);
        // With the login flag cleared, the tourist header is shown and the logged-in header
        // hidden.
        assertEquals(View.VISIBLE, mine.llTourist.getVisibility());
        assertEquals(View.GONE, mine.llLogin.getVisibility());

        mine.llTourist.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The Mine header asks for a login that can be backed out of.
        assertTrue(next.getBooleanExtra("is_back", false));
        LoginActivity login = openLogin(next);
        // Builds an 11-digit phone that differs per run: nanoTime % 100000000 + 100000000 is nine
        // digits, e.g. 23456789 becomes 123456789, so "139123456789" is cut to "13912345678".
        String phone = "139" + (System.nanoTime() % 100000000L + 100000000L);
        phone = phone.substring(0, 11);
        submit(login, phone, true);
        // The Mine tab shows the name only after the login finished and the profile was fetched
        // again, so this wait covers both.
        TestSupport.waitFor(() -> mine.tvUserName.getText().length() > 0);

        assertTrue(login.isFinishing());
        UserEntity row = UserDao.getInstance().queryUser(currentUserId());
        assertEquals(1, row.getUserState());
        // The new user's default name is the prefix plus the last four digits of the phone, e.g.
        // "5678" for 13912345678.
        assertEquals("用户" + phone.substring(7), row.getUsername());
        assertTrue(UserManager.getInstance().isLoggedIn());
        // A non-empty session key in preferences shows the login reply's session was stored.
        assertFalse(PrefsUtils.getString(main, PrefsUtils.sessionKey, "").isEmpty());
        assertEquals(View.VISIBLE, mine.llLogin.getVisibility());
        assertEquals(View.GONE, mine.llTourist.getVisibility());
        assertEquals("用户" + phone.substring(7), mine.tvUserName.getText().toString());

        // A reply that sets only another cookie keeps the session.
        HttpServer other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Port 0 above lets the system pick a free port; the handler answers 200 with no body
        // (length -1) and only a lang cookie.
        other.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Set-Cookie", "lang=zh; Path=/");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        other.start();
        // Redirects ApiClient to the cookie-only server for one request, then back to the backend
        // before the profile call.
        TestSupport.host("http://localhost:" + other.getAddress().getPort() + "/");
        ApiClient.createService(ApiService.class).getNormal().blockingFirst();
        other.stop(0);
        TestSupport.backend();
        // A code of 1 from getUserInfo shows the session cookie from the login was still sent
        // after the other cookie was stored.
        assertTrue(ApiClient.createService(ApiService.class).getUserInfo().blockingFirst().string().contains("\"code\":1"));
    }

    @Test
    public void codeButtonAndLoginChecks() {
        TestSupport.backend();
        UserManager.getInstance(RuntimeEnvironment.getApplication()).setLoggedIn(false);
        // The anonymous user id before any login attempt, used below to prove a failed login
        // leaves it unchanged.
        String userId = currentUserId();
        LoginActivity login = openLogin(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Button code = login.findViewById(R.id.btn_code);
        // No phone: a toast, and the countdown does not start.
        code.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The button stays enabled because the countdown starts only after a valid phone.
        assertTrue(code.isEnabled());
        // Opened for a required login (is_back false): back stays on the screen.
        login.onBackPressed();
        // Without is_back the login is required, so back does not finish the screen.
        assertFalse(login.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Lets the double-tap window from the back press and code tap run out before submit taps
        // again.
        sleep(1100);

        String phone = "13700000001";
        // Agreement not ticked: a toast and nothing sent.
        submit(login, phone, false);
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        // The code request inside submit was accepted, so the button shows the countdown suffix
        // and is disabled even though the login itself was refused.
        assertTrue(code.getText().toString().endsWith("秒后重新获取"));
        assertFalse(code.isEnabled());
        // A wrong code keeps the screen open and stores nothing.
        shadowOf(Looper.getMainLooper()).idle();
        sleep(1100);
        ((EditText) login.findViewById(R.id.et_code)).setText("000000".equals(smsCode(phone)) ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.cb_register)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The login button is made unclickable while the request is in flight and clickable again
        // when the error reply arrives.
        assertFalse(login.login.isClickable());
        TestSupport.waitFor(() -> login.login.isClickable());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // A refused login must not replace the stored user id.
        assertEquals(userId, currentUserId());
        // The countdown frees the code button after 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
    }

    public static class Events {
        final java.util.List<EventObj> received = new java.util.ArrayList<>();

        @Subscribe
        public void on(EventObj event) {
            received.add(event);
        }
    }

    @Test
    public void weChatAuthorizationCodeReachesTheLoginScreen() {
        TestSupport.backend();
        LoginActivity login = openLogin(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("is_back", true));
        Events events = new Events();
        // Registered for this test only; the finally block unregisters so later tests post to no
        // stale subscriber.
        EventBus.getDefault().register(events);
        try {
            // The SDK sends the request to WeChat, which is not installed here.
            login.findViewById(R.id.iv_wx_login).performClick();
            // WeChat answers by starting the app's entry activity with the authorization response.
            SendAuth.Resp resp = new SendAuth.Resp();
            // A successful reply carrying an authorization code, turned into extras by the
            // response's own toBundle.
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "wx-auth-code";
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            // The reply intent targets WXEntryActivity with command type 1 and the message fields
            // the SDK reads before handing the response to the activity.
            Intent reply = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                    .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                    .putExtra("_wxapi_command_type", 1)
                    .putExtra("_mmessage_content", "weixin://sendresp?appid=YOUR_WECHAT_APP_ID")
                    .putExtra("_mmessage_sdkVersion", 0x27000D00)
                    .putExtra("_mmessage_appPackage", "com.tencent.mm")
                    .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(
                            "weixin://sendresp?appid=YOUR_WECHAT_APP_ID", 0x27000D00, "com.tencent.mm"));
            // Creating the entry activity with the reply runs its handling; idling then delivers
            // the posted event.
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(entry.isFinishing());
            assertEquals(1, events.received.size());
            // Exactly one WEIXIN_LOGIN event arrives, and it carries the authorization code
            // unchanged.
            assertEquals(Event.WEIXIN_LOGIN, events.received.get(0).getEvent());
            assertEquals("wx-auth-code", ((LoginWeiXinEntity) events.received.get(0).getData()).getCode());
            // The token and user-info requests go to WeChat's host and are not sent; the screen stays.
            assertFalse(login.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void logoutFromSettingsReturnsToAnonymousSession() {
        // An 11-digit phone per run: nanoTime % 9000 + 1000 is four digits, e.g. 42 gives 1042 and
        // so "13600001042".
        String phone = "1360000" + (System.nanoTime() % 9000 + 1000);
        NewMineFragment mine = signedInMine(phone);
        String phoneUser = currentUserId();
        // tap returns the intent the Settings row started; building the activity from it opens
        // Settings as the app would.
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class,
                tap(mine, R.id.rl_system_setting)).setup().get();
        assertEquals(View.VISIBLE, settings.tvLogout.getVisibility());

        settings.tvLogout.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> mine.llTourist.getVisibility() == View.VISIBLE);

        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Logging out replaces the phone user with a new anonymous user id.
        assertFalse(phoneUser.equals(currentUserId()));
        // The new current user's row has state 0, the opposite of the state 1 that signIn waits
        // for.
        assertEquals(0, UserDao.getInstance().queryUser(currentUserId()).getUserState());
        assertEquals(View.GONE, mine.llLogin.getVisibility());
        // As a tourist, Settings offers no log out.
        SystemSettingActivity again = Robolectric.buildActivity(SystemSettingActivity.class,
                tap(mine, R.id.rl_system_setting)).setup().get();
        // Settings shows the log out entry only to a logged-in user.
        assertEquals(View.GONE, again.tvLogout.getVisibility());
    }
}
