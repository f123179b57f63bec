package com.cylavio.zhss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import c.a.a.e_2;

import java.io.File;

/**
 * Static entry points that forward to e_2. Each cast assumes e_2 returns a GlideRequestManager;
 * any other type throws ClassCastException.
 */
public final class GlideUtils {
    private GlideUtils() {
    }

    /**
     * May return null, as the annotation states. Callers must check before using the directory.
     */
    @Nullable
    public static File getPhotoCacheDir(Context context, String cacheName) {
        return e_2.a(context, cacheName);
    }

    @Nullable
    public static File getPhotoCacheDir(Context context) {
        return e_2.b(context);
    }

    /**
     * Unlike with(Context), this calls e_2.c and casts the result.
     */
    public static GlideRequestManager with2(Context context) {
        return (GlideRequestManager) e_2.c(context);
    }

    public static e_2 with(Context context) {
        return e_2.a(context);
    }

    /**
     * Test hooks only, as the annotations mark. They replace or tear down what e_2 holds for every
     * caller.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setRequestManager(e_2 requestManager) {
        e_2.a(requestManager);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        e_2.j();
    }

    public static GlideRequestManager with(Activity activity) {
        return (GlideRequestManager) e_2.a(activity);
    }

    public static GlideRequestManager with(FragmentActivity activity) {
        return (GlideRequestManager) e_2.a(activity);
    }

    public static GlideRequestManager with(Fragment fragment) {
        return (GlideRequestManager) e_2.a(fragment);
    }

    public static GlideRequestManager with(android.support.v4.app.Fragment fragment) {
        return (GlideRequestManager) e_2.a(fragment);
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) e_2.a(view);
    }
}
