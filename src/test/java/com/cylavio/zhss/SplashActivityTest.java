/*
 * Follows the launch path where the user grants the splash its permissions. MainActivity starts
 * the splash for result, and the test answers the permission request with all grants. It then runs
 * the main looper through the countdown and passes the splash's result back, after which the home
 * tabs appear.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void finishesWithOkOnceTheUserAllowsAndTheCountdownEnds() {
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The request must include READ_PHONE_STATE among whatever else is asked for.
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.READ_PHONE_STATE"));

        // The grant is recorded on the application and also reported to the callback, so
        // permission checks and the result agree.
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        // At 500 ms the countdown is still running; at 1.5 s in total the splash has finished with
        // RESULT_OK, so it ends somewhere in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());

        shadowOf(main).receiveResult(started, shadowOf(splash).getResultCode(), shadowOf(splash).getResultIntent());
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 3);
    }
}
