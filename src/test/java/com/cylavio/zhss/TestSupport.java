package com.cylavio.zhss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.cylavio.zhss.appupdate.DownloadService;
import com.cylavio.zhss.config.AppConfig;
import com.cylavio.zhss.manager.EnvironmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Joins the app to its host as the device would: a device id, the backend stand-in started in-process on a free
 * port and set as the app's host, the bound update service, and a main looper that runs until the
 * replies from background threads have arrived.
 */
final class TestSupport {
    private static Backend backend;

    private TestSupport() {
    }

    static Backend backend() {
        try {
            if (backend == null) {
                backend = Backend.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        rearmClickDebounce();
        forgetFileProviderRoots();
        host(backend.url());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(new Intent(app, DownloadService.class)));
        return backend;
    }

    /**
     * ButterKnife ignores taps until a main-looper post after the last tap re-arms it; a test that ends right after
     * a tap drops that post with its looper, so the next test starts re-armed, as a fresh process would.
     */
    private static void rearmClickDebounce() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileProvider keeps the directories of its paths file once per process; each test has its own storage
     * directories, so a test that shares files through it starts without the last test's, as a fresh process would.
     */
    static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the app at another host, until the next backend(). */
    static void host(String url) {
        AppConfig.getInstance().put("ENV_HOST", url);
        EnvironmentManager.getInstance().apply();
    }

    /** Points the app at a port of this machine where nothing listens, as when the network is down. */
    static void networkDown() {
        try (ServerSocket free = new ServerSocket(0)) {
            host("http://localhost:" + free.getLocalPort() + "/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first view, depth first from root, that passes the test, or null. */
    static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The intent as the started screen gets it: its extras cross in a Parcel, as between processes. */
    static Intent acrossParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        // Work that the last tap posted runs first, even when the condition already holds: ButterKnife re-arms taps so.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
