/*
 * Extends Glide's RequestOptions so that every builder call returns ImageOptions rather than the
 * base type, letting call chains keep the subclass. Static factory methods each build one setting
 * onto a new instance. Six of them instead hand out a shared instance that is created lazily and
 * passed through autoClone, so later changes land on a copy and the cached preset stays as built.
 * Each instance override delegates to the superclass and casts the result back.
 */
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions extends RequestOptions implements Cloneable {
    /**
     * Shared presets, each null until its factory first runs and then reused on every later call;
     * autoClone keeps callers from changing them in place.
     */
    private static ImageOptions noTransitionOptions;
    private static ImageOptions noTransformOptions;
    private static ImageOptions skipMemoryOptions;
    private static ImageOptions defaultOptions;
    private static ImageOptions centerCropOptions;
    private static ImageOptions fitCenterOptions;

    @CheckResult
    public static ImageOptions fitCenterTransform() {
        // Built only on the first call. A caller chaining fitCenterTransform().placeholder(id)
        // gets a modified copy, while this cached instance keeps only fitCenter.
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageOptions().fitCenter().autoClone();
        }

        return fitCenterOptions;
    }

    @CheckResult
    public static ImageOptions centerCropTransform() {
        // Same lazy pattern as fitCenterTransform, with centerCrop as the only setting.
        if (centerCropOptions == null) {
            centerCropOptions = new ImageOptions().centerCrop().autoClone();
        }

        return centerCropOptions;
    }

    /**
     * Locks through the superclass and returns this instance so the chain stays typed; a locked
     * instance not made with autoClone refuses further changes.
     */
    @Override
    public final ImageOptions lock() {
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    public final ImageOptions optionalFitCenter() {
        // The optional variant is not marked as required, so a resource type it cannot transform
        // loads untransformed instead of failing.
        return (ImageOptions)super.optionalFitCenter();
    }

    @Override
    @CheckResult
    public final ImageOptions optionalCenterInside() {
        return (ImageOptions)super.optionalCenterInside();
    }

    @Override
    @CheckResult
    public final ImageOptions optionalCircleCrop() {
        return (ImageOptions)super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    public final ImageOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of the hardware config, so their pixels stay readable by
        // software code.
        return (ImageOptions)super.disallowHardwareConfig();
    }

    @CheckResult
    public static ImageOptions noTransition() {
        if (noTransitionOptions == null) {
            // dontAnimate turns off the transition animation when the image is shown.
            noTransitionOptions = new ImageOptions().dontAnimate().autoClone();
        }

        return noTransitionOptions;
    }

    @CheckResult
    public static ImageOptions noTransform() {
        if (noTransformOptions == null) {
            // dontTransform clears any transformation, so the decoded image is used at its decoded
            // shape.
            noTransformOptions = new ImageOptions().dontTransform().autoClone();
        }

        return noTransformOptions;
    }

    @CheckResult
    public static ImageOptions skipMemory() {
        if (skipMemoryOptions == null) {
            // Only the memory cache is bypassed; this preset does not change the disk cache
            // strategy.
            skipMemoryOptions = new ImageOptions().skipMemoryCache(true).autoClone();
        }

        return skipMemoryOptions;
    }

    @CheckResult
    public static ImageOptions defaultOptions() {
        if (defaultOptions == null) {
            // The shared default scales with centerInside, fitting the whole image inside the
            // target.
            defaultOptions = new ImageOptions().centerInside().autoClone();
        }

        return defaultOptions;
    }

    @CheckResult
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D)float sizeMultiplier) {
        // Unlike the presets, each with-factory returns a new, unlocked instance on every call, so
        // the caller may keep changing it in place. The annotation allows multipliers from 0 to 1;
        // for example, 0.5 asks for half the target size.
        return (new ImageOptions()).sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    public static ImageOptions withOverrideSize(@IntRange(from = 0L)int width, @IntRange(from = 0L)int height) {
        // Width and height are separate limits; override(100, 50) asks Glide to load for a 100 by
        // 50 target.
        return (new ImageOptions()).override(width, height);
    }

    @CheckResult
    public static ImageOptions withSizeOverride(@IntRange(from = 0L) int size) {
        // One value sets both dimensions, so 200 requests a 200 by 200 target.
        return (new ImageOptions()).override(size);
    }

    @CheckResult
    public static ImageOptions withTimeout(@IntRange(from = 0L)int timeout) {
        // Passes the value to Glide's timeout option; the annotation rules out negative values.
        return (new ImageOptions()).timeout(timeout);
    }

    @CheckResult
    public static ImageOptions withOption(@NonNull Priority option) {
        return (new ImageOptions()).priority(option);
    }

    @CheckResult
    public static ImageOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (new ImageOptions()).decode(resourceClass);
    }

    @CheckResult
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (new ImageOptions()).encodeFormat(compressFormat);
    }

    @CheckResult
    public static ImageOptions withQuality(@IntRange(from = 0L, to = 100L)int quality) {
        // The annotation limits quality to 0 through 100, used when bitmaps are encoded with the
        // chosen compress format.
        return (new ImageOptions()).encodeQuality(quality);
    }

    @CheckResult
    public static ImageOptions withOnlyRetrieveFromCache(boolean flag) {
        return (new ImageOptions()).onlyRetrieveFromCache(flag);
    }

    @CheckResult
    public static ImageOptions withDecodeOptions(@NonNull DiskCacheStrategy bitmapTransformation) {
        // Applies the given DiskCacheStrategy to a new instance through diskCacheStrategy.
        return (new ImageOptions()).diskCacheStrategy(bitmapTransformation);
    }

    @CheckResult
    public static ImageOptions withSignatureKey(@IntRange(from = 0L)long key) {
        // Calls frame with the key, which sets the frame time Glide uses when decoding a still
        // from video.
        return (new ImageOptions()).frame(key);
    }

    @CheckResult
    public static ImageOptions withTransformation(@NonNull Key transformation) {
        // Sets the key as the request signature; it becomes part of the cache key, so a different
        // key misses earlier cached results.
        return (new ImageOptions()).signature(transformation);
    }

    @CheckResult
    public static ImageOptions withBitmapTransform(@NonNull Transformation<Bitmap> bitmapTransformation) {
        return (new ImageOptions()).transform(bitmapTransformation);
    }

    @CheckResult
    public static ImageOptions withErrorDrawable(@Nullable Drawable drawable) {
        return (new ImageOptions()).error(drawable);
    }

    @CheckResult
    public static ImageOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return (new ImageOptions()).placeholder(drawable);
    }

    @CheckResult
    public static ImageOptions withErrorRes(@DrawableRes int resourceId) {
        return (new ImageOptions()).error(resourceId);
    }

    @CheckResult
    public static ImageOptions withPlaceholder(@DrawableRes int resourceId) {
        return (new ImageOptions()).placeholder(resourceId);
    }

    @CheckResult
    public static ImageOptions withDiskCacheStrategy(@NonNull DecodeFormat strategy) {
        // Applies the given DecodeFormat through format.
        return (new ImageOptions()).format(strategy);
    }

    @CheckResult
    public static ImageOptions withStrategy(@NonNull DownsampleStrategy strategy) {
        return (new ImageOptions()).downsample(strategy);
    }

    @CheckResult
    public static <T> ImageOptions withOptionValue(@NonNull Option<T> option, @NonNull T value) {
        // Stores a typed value for any Glide Option; the generic T ties the value's type to the
        // option.
        return (new ImageOptions()).set(option, value);
    }

    @Override
    @CheckResult
    public final ImageOptions clone() {
        // The copy keeps the ImageOptions runtime type and starts unlocked, so it can be changed
        // even when this instance is a locked preset.
        return (ImageOptions)super.clone();
    }

    @Override
    @CheckResult
    public final ImageOptions centerInside() {
        // Each override from here on calls the superclass and casts; the cast relies on the
        // superclass returning either this object or its clone, both of the ImageOptions type.
        return (ImageOptions)super.centerInside();
    }

    @Override
    @CheckResult
    public final ImageOptions centerCrop() {
        return (ImageOptions)super.centerCrop();
    }

    @Override
    @CheckResult
    public final ImageOptions fitCenter() {
        return (ImageOptions)super.fitCenter();
    }

    @Override
    @CheckResult
    public final ImageOptions dontAnimate() {
        return (ImageOptions)super.dontAnimate();
    }

    @Override
    @CheckResult
    public final ImageOptions optionalCenterCrop() {
        return (ImageOptions)super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    public final ImageOptions dontTransform() {
        return (ImageOptions)super.dontTransform();
    }

    @Override
    @CheckResult
    public final ImageOptions circleCrop() {
        return (ImageOptions)super.circleCrop();
    }

    @Override
    @CheckResult
    public final ImageOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D)float sizeMultiplier) {
        // When this instance came from autoClone, the superclass changes a clone and returns that,
        // so the returned value must be used rather than the receiver.
        return (ImageOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public final ImageOptions skipMemoryCache(boolean isCacheable) {
        return (ImageOptions)super.skipMemoryCache(isCacheable);
    }

    @Override
    @CheckResult
    public final ImageOptions timeout(int timeout) {
        return (ImageOptions)super.timeout(timeout);
    }

    @Override
    @CheckResult
    public final <T> ImageOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (ImageOptions)super.set(option, value);
    }

    @Override
    @CheckResult
    public final ImageOptions priority(@NonNull Priority option) {
        return (ImageOptions)super.priority(option);
    }

    @Override
    @CheckResult
    public final ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy decodeFormat) {
        return (ImageOptions)super.diskCacheStrategy(decodeFormat);
    }

    @Override
    @CheckResult
    public final ImageOptions frame(@IntRange(from = 0L)long signature) {
        return (ImageOptions)super.frame(signature);
    }

    @Override
    @CheckResult
    public final ImageOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (ImageOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    public final ImageOptions apply(@NonNull RequestOptions other) {
        // Copies the settings made on the other options onto this instance; settings the other one
        // never made stay as they are.
        return (ImageOptions)super.apply(other);
    }

    @Override
    @CheckResult
    public final ImageOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageOptions)super.decode(resourceClass);
    }

    @Override
    @CheckResult
    public final ImageOptions signature(@NonNull Key transformation) {
        return (ImageOptions)super.signature(transformation);
    }

    @Override
    @CheckResult
    public final ImageOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions)super.optionalTransform(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    public final ImageOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Applies the given bitmap transformations one after another in the given order.
        return (ImageOptions)super.transforms(transformations);
    }

    @Override
    @CheckResult
    public final ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Marks the bitmap transformation as required, unlike optionalTransform.
        return (ImageOptions)super.transform(transformation);
    }

    @Override
    @CheckResult
    public final <T> ImageOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (ImageOptions)super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    public final <T> ImageOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // Ties a transformation to one resource class without requiring it, so other resource
        // classes are left untransformed.
        return (ImageOptions)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    public final ImageOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationRequired) {
        return (ImageOptions)super.useUnlimitedSourceGeneratorsPool(isTransformationRequired);
    }

    @Override
    @CheckResult
    public final ImageOptions useAnimationPool(boolean isTransformationAllowed) {
        return (ImageOptions)super.useAnimationPool(isTransformationAllowed);
    }

    @Override
    @CheckResult
    public final ImageOptions error(@Nullable Drawable errorDrawable) {
        return (ImageOptions)super.error(errorDrawable);
    }

    @Override
    @CheckResult
    public final ImageOptions placeholder(@Nullable Drawable placeholderDrawable) {
        return (ImageOptions)super.placeholder(placeholderDrawable);
    }

    @Override
    @CheckResult
    public final ImageOptions placeholder(@DrawableRes int placeholderId) {
        return (ImageOptions)super.placeholder(placeholderId);
    }

    @Override
    @CheckResult
    public final ImageOptions fallback(@Nullable Drawable fallbackDrawable) {
        return (ImageOptions)super.fallback(fallbackDrawable);
    }

    @Override
    @CheckResult
    public final ImageOptions fallback(@DrawableRes int fallbackId) {
        return (ImageOptions)super.fallback(fallbackId);
    }

    @Override
    @CheckResult
    public final ImageOptions error(@DrawableRes int errorId) {
        return (ImageOptions)super.error(errorId);
    }

    @Override
    @CheckResult
    public final ImageOptions theme(@Nullable Resources.Theme theme) {
        return (ImageOptions)super.theme(theme);
    }

    @Override
    @CheckResult
    public final ImageOptions format(@NonNull DecodeFormat diskCacheStrategy) {
        return (ImageOptions)super.format(diskCacheStrategy);
    }

    @Override
    @CheckResult
    public final ImageOptions encodeQuality(@IntRange(from = 0L, to = 100L)int value) {
        return (ImageOptions)super.encodeQuality(value);
    }

    @Override
    @CheckResult
    public final ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (ImageOptions)super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    public final ImageOptions override(@IntRange(from = 0L)int size) {
        return (ImageOptions)super.override(size);
    }

    @Override
    @CheckResult
    public final ImageOptions override(int width, int height) {
        // Unlike the single-size form, this takes width and height separately.
        return (ImageOptions)super.override(width, height);
    }

    @Override
    @CheckResult
    public final ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions)super.downsample(strategy);
    }

    @Override
    public final ImageOptions autoClone() {
        // Returns this instance, locked, so each later change first clones it; the presets above
        // depend on this.
        return (ImageOptions)super.autoClone();
    }
}
