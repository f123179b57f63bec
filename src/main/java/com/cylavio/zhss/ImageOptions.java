package com.cylavio.zhss;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import c.a.a.d.b.n;
import c.a.a.d.b_2;
import c.a.a.d.h_2;
import c.a.a.d.o;
import c.a.a.g.g_2;
import c.a.a.k;

/**
 * Subclass that re-declares the inherited chaining methods with an ImageOptions return type, so a
 * chain of calls keeps this type and needs no cast at the call site.
 */
public final class ImageOptions extends g_2 implements Cloneable {
    /**
     * Each preset below is built on its first request and stored here; every later request returns
     * that same object.
     */
    private static ImageOptions noTransitionOptions;
    private static ImageOptions noTransformOptions;
    private static ImageOptions skipMemoryOptions;
    private static ImageOptions defaultOptions;
    private static ImageOptions centerCropOptions;
    private static ImageOptions fitCenterOptions;

    @CheckResult
    public static ImageOptions fitCenter() {
        // Built only once; after the first call the stored instance is returned unchanged.
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageOptions().i().a();
        }

        return fitCenterOptions;
    }

    @CheckResult
    public static ImageOptions centerCrop() {
        if (centerCropOptions == null) {
            centerCropOptions = new ImageOptions().j().a();
        }

        return centerCropOptions;
    }

    /**
     * Unlike the other overrides, this returns the receiver itself rather than whatever the
     * superclass call returned.
     */
    @Override
    public final ImageOptions O() {
        super.O();
        return this;
    }

    /**
     * Each cast below holds only while the superclass returns an ImageOptions. Any other runtime
     * type throws ClassCastException here.
     */
    @Override
    @CheckResult
    public final ImageOptions R() {
        return (ImageOptions)super.R();
    }

    @Override
    @CheckResult
    public final ImageOptions S() {
        return (ImageOptions)super.S();
    }

    @Override
    @CheckResult
    public final ImageOptions T() {
        return (ImageOptions)super.T();
    }

    @Override
    @CheckResult
    public final ImageOptions U() {
        return (ImageOptions)super.U();
    }

    @CheckResult
    public static ImageOptions noTransition() {
        if (noTransitionOptions == null) {
            noTransitionOptions = new ImageOptions().k().a();
        }

        return noTransitionOptions;
    }

    @CheckResult
    public static ImageOptions noTransform() {
        if (noTransformOptions == null) {
            noTransformOptions = new ImageOptions().d().a();
        }

        return noTransformOptions;
    }

    @CheckResult
    public static ImageOptions skipMemory() {
        if (skipMemoryOptions == null) {
            skipMemoryOptions = new ImageOptions().b().a();
        }

        return skipMemoryOptions;
    }

    @CheckResult
    public static ImageOptions defaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new ImageOptions().f().a();
        }

        return defaultOptions;
    }

    /**
     * Unlike the cached presets, each factory that takes an argument builds a fresh instance per
     * call, because the argument differs between callers. The float range 0 to 1 is a lint hint
     * only and is not checked at runtime here.
     */
    @CheckResult
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D)float sizeMultiplier) {
        return (new ImageOptions()).a(sizeMultiplier);
    }

    /**
     * Both sizes are annotated as non-negative. Nothing in this method rejects a negative value.
     */
    @CheckResult
    public static ImageOptions withOverrideSize(@IntRange(from = 0L)int width, @IntRange(from = 0L)int height) {
        return (new ImageOptions()).a(width, height);
    }

    @CheckResult
    public static ImageOptions withSizeOverride(@IntRange(from = 0L) int size) {
        return (new ImageOptions()).j(size);
    }

    @CheckResult
    public static ImageOptions withTimeout(@IntRange(from = 0L)int timeout) {
        return (new ImageOptions()).f(timeout);
    }

    @CheckResult
    public static ImageOptions withOption(@NonNull k option) {
        return (new ImageOptions()).a(option);
    }

    @CheckResult
    public static ImageOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (new ImageOptions()).a(resourceClass);
    }

    @CheckResult
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (new ImageOptions()).a(compressFormat);
    }

    /**
     * Quality is annotated 0 to 100. Values outside that range reach the superclass unchanged.
     */
    @CheckResult
    public static ImageOptions withQuality(@IntRange(from = 0L, to = 100L)int quality) {
        return (new ImageOptions()).a(quality);
    }

    @CheckResult
    public static ImageOptions withOnlyRetrieveFromCache(boolean flag) {
        return (new ImageOptions()).b(flag);
    }

    @CheckResult
    public static ImageOptions withDecodeOptions(@NonNull n bitmapTransformation) {
        return (new ImageOptions()).a(bitmapTransformation);
    }

    @CheckResult
    public static ImageOptions withSignatureKey(@IntRange(from = 0L)long key) {
        return (new ImageOptions()).a(key);
    }

    @CheckResult
    public static ImageOptions withTransformation(@NonNull h_2 transformation) {
        return (new ImageOptions()).a(transformation);
    }

    @CheckResult
    public static ImageOptions withBitmapTransform(@NonNull o<Bitmap> bitmapTransformation) {
        return (new ImageOptions()).c(bitmapTransformation);
    }

    /**
     * Null is accepted and passed through as is.
     */
    @CheckResult
    public static ImageOptions withErrorDrawable(@Nullable Drawable drawable) {
        return (new ImageOptions()).a(drawable);
    }

    @CheckResult
    public static ImageOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return (new ImageOptions()).d(drawable);
    }

    @CheckResult
    public static ImageOptions withErrorRes(@DrawableRes int resourceId) {
        return (new ImageOptions()).c(resourceId);
    }

    @CheckResult
    public static ImageOptions withPlaceholder(@DrawableRes int resourceId) {
        return (new ImageOptions()).h(resourceId);
    }

    @CheckResult
    public static ImageOptions withDiskCacheStrategy(@NonNull b_2 strategy) {
        return (new ImageOptions()).a(strategy);
    }

    /**
     * Fully qualified because the simple name n is already imported from c.a.a.d.b.
     */
    @CheckResult
    public static ImageOptions withStrategy(@NonNull c.a.a.d.d.a.n strategy) {
        return (new ImageOptions()).a(strategy);
    }

    /**
     * Fully qualified because the simple name k is already bound to the imported c.a.a.k.
     */
    @CheckResult
    public static <T> ImageOptions withOptionValue(@NonNull c.a.a.d.k<T> option, @NonNull T value) {
        return (new ImageOptions()).b(option, value);
    }

    /**
     * Covariant override so copies keep the ImageOptions type without a cast by the caller.
     */
    @Override
    @CheckResult
    public final ImageOptions clone() {
        return (ImageOptions)super.clone();
    }

    @Override
    @CheckResult
    public final ImageOptions f() {
        return (ImageOptions)super.f();
    }

    @Override
    @CheckResult
    public final ImageOptions j() {
        return (ImageOptions)super.j();
    }

    @Override
    @CheckResult
    public final ImageOptions i() {
        return (ImageOptions)super.i();
    }

    @Override
    @CheckResult
    public final ImageOptions k() {
        return (ImageOptions)super.k();
    }

    @Override
    @CheckResult
    public final ImageOptions h() {
        return (ImageOptions)super.h();
    }

    @Override
    @CheckResult
    public final ImageOptions d() {
        return (ImageOptions)super.d();
    }

    @Override
    @CheckResult
    public final ImageOptions b() {
        return (ImageOptions)super.b();
    }

    @Override
    @CheckResult
    public final ImageOptions a(@FloatRange(from = 0.0D, to = 1.0D)float sizeMultiplier) {
        return (ImageOptions)super.a(sizeMultiplier);
    }

    @Override
    @CheckResult
    public final ImageOptions a(boolean isCacheable) {
        return (ImageOptions)super.a(isCacheable);
    }

    @Override
    @CheckResult
    public final ImageOptions f(int timeout) {
        return (ImageOptions)super.f(timeout);
    }

    @Override
    @CheckResult
    public final <T> ImageOptions b(@NonNull c.a.a.d.k<T> option, @NonNull T value) {
        return (ImageOptions)super.b(option, value);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@NonNull k option) {
        return (ImageOptions)super.a(option);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@NonNull n decodeFormat) {
        return (ImageOptions)super.a(decodeFormat);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@IntRange(from = 0L)long signature) {
        return (ImageOptions)super.a(signature);
    }

    @Override
    @CheckResult
    public final ImageOptions b(boolean onlyRetrieveFromCache) {
        return (ImageOptions)super.b(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@NonNull g_2 other) {
        return (ImageOptions)super.a(other);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@NonNull Class<?> resourceClass) {
        return (ImageOptions)super.a(resourceClass);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@NonNull h_2 transformation) {
        return (ImageOptions)super.a(transformation);
    }

    @Override
    @CheckResult
    public final ImageOptions b(@NonNull o<Bitmap> transformation) {
        return (ImageOptions)super.b(transformation);
    }

    /**
     * SafeVarargs is allowed here only because the method is final. It suppresses the
     * generic-array warning at call sites.
     */
    @Override
    @SafeVarargs
    @CheckResult
    public final ImageOptions a(@NonNull o<Bitmap>... transformations) {
        return (ImageOptions)super.a(transformations);
    }

    @Override
    @CheckResult
    public final ImageOptions c(@NonNull o<Bitmap> transformation) {
        return (ImageOptions)super.c(transformation);
    }

    @Override
    @CheckResult
    public final <T> ImageOptions b(@NonNull Class<T> resourceClass, @NonNull o<T> transformation) {
        return (ImageOptions)super.b(resourceClass, transformation);
    }

    @Override
    @CheckResult
    public final <T> ImageOptions a(@NonNull Class<T> resourceClass, @NonNull o<T> transformation) {
        return (ImageOptions)super.a(resourceClass, transformation);
    }

    @Override
    @CheckResult
    public final ImageOptions d(boolean isTransformationRequired) {
        return (ImageOptions)super.d(isTransformationRequired);
    }

    @Override
    @CheckResult
    public final ImageOptions e(boolean isTransformationAllowed) {
        return (ImageOptions)super.e(isTransformationAllowed);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@Nullable Drawable errorDrawable) {
        return (ImageOptions)super.a(errorDrawable);
    }

    @Override
    @CheckResult
    public final ImageOptions d(@Nullable Drawable placeholderDrawable) {
        return (ImageOptions)super.d(placeholderDrawable);
    }

    @Override
    @CheckResult
    public final ImageOptions h(@DrawableRes int placeholderId) {
        return (ImageOptions)super.h(placeholderId);
    }

    @Override
    @CheckResult
    public final ImageOptions c(@Nullable Drawable fallbackDrawable) {
        return (ImageOptions)super.c(fallbackDrawable);
    }

    @Override
    @CheckResult
    public final ImageOptions e(@DrawableRes int fallbackId) {
        return (ImageOptions)super.e(fallbackId);
    }

    @Override
    @CheckResult
    public final ImageOptions c(@DrawableRes int errorId) {
        return (ImageOptions)super.c(errorId);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@Nullable Resources.Theme theme) {
        return (ImageOptions)super.a(theme);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@NonNull b_2 diskCacheStrategy) {
        return (ImageOptions)super.a(diskCacheStrategy);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@IntRange(from = 0L, to = 100L)int value) {
        return (ImageOptions)super.a(value);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageOptions)super.a(compressFormat);
    }

    @Override
    @CheckResult
    public final ImageOptions j(@IntRange(from = 0L)int size) {
        return (ImageOptions)super.j(size);
    }

    @Override
    @CheckResult
    public final ImageOptions a(int width, int height) {
        return (ImageOptions)super.a(width, height);
    }

    @Override
    @CheckResult
    public final ImageOptions a(@NonNull c.a.a.d.d.a.n strategy) {
        return (ImageOptions)super.a(strategy);
    }

    /**
     * Carries no CheckResult annotation, so ignoring its return value raises no lint warning.
     */
    @Override
    public final ImageOptions a() {
        return (ImageOptions)super.a();
    }
}
