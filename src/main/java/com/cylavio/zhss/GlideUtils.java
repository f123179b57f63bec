/*
 * Gives the app one place to get Glide request managers, typed as GlideRequestManager, for a
 * Context, Activity, FragmentActivity, either Fragment class or View, and to look up Glide's photo
 * cache directory. Every method forwards straight to the matching Glide static, so lifetimes and
 * threading follow Glide's own rules.
 */
package com.cylavio.zhss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Static entry points that forward to Glide. Each cast assumes Glide returns a GlideRequestManager;
 * any other type throws ClassCastException.
 */
public final class GlideUtils {
    /**
     * The class holds only static methods and is never instantiated.
     */
    private GlideUtils() {
    }

    /**
     * Null when Glide cannot create the cache directory; the named variant uses cacheName for the
     * directory.
     */
    @Nullable
    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Nullable
    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Identical to with(Context); both return the manager Glide picks for that context.
     */
    public static GlideRequestManager with2(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    /**
     * Test hooks only, as the annotations mark. They replace or tear down what Glide holds for every
     * caller.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setRequestManager(Glide requestManager) {
        Glide.init(requestManager);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    public static GlideRequestManager with(Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager with(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager with(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager with(android.support.v4.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    /**
     * Glide ties the returned manager to the fragment or activity that holds the view.
     */
    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}
