/*
 * Extends Glide's RequestBuilder so that chained calls keep the GlideRequest<TranscodeType> type
 * instead of falling back to the base builder type. Option setters work on an ImageOptions, store
 * the options object that call returns in requestOptions, and return this builder. Overrides of
 * base builder methods either call super and return this, or cast what super returns.
 * GlideRequestManager.as(Class) creates these builders, and getDownloadOnlyRequest() derives a
 * File-typed builder from an existing one.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Builds a request for transcodeClass from another request. getDownloadOnlyRequest() uses it
     * to derive a File request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass,
                 RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a new request for a request manager and context. GlideRequestManager.as(Class) is the
     * caller shown.
     */
    GlideRequest(Glide glide,
                 RequestManager requestManager, Class<TranscodeType> transcodeClass,
                 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // Each option method reuses the current ImageOptions or wraps the existing options in a new one.
    @CheckResult
    public GlideRequest<TranscodeType> thumbnailScale(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The test and the if branch use the object getMutableOptions() returns, while the else
        // branch reads the requestOptions field directly.
        if (getMutableOptions() instanceof ImageOptions) {
            // requestOptions is reassigned even on this branch, taking whatever the ImageOptions call
            // returns.
            requestOptions = ((ImageOptions) getMutableOptions()).sizeMultiplier(sizeMultiplier);
        } else {
            // The wrap happens before the setter: the new ImageOptions receives requestOptions
            // through apply(requestOptions), and only then is the option applied.
            requestOptions = new ImageOptions().apply(requestOptions).sizeMultiplier(sizeMultiplier);
        }
        // Returns this rather than a copy, so the caller's reference and the rest of the chain
        // both see the new options.
        return this;
    }

    /**
     * Narrows the superclass's clone result to GlideRequest so that option calls chained on the
     * copy keep this type; the cast throws ClassCastException only if that result is some other
     * RequestBuilder.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * Sets the placeholder from a Drawable. Its annotation allows null, and the value is handed to
     * ImageOptions.placeholder unchanged; placeholder(int) is the resource-id form.
     */
    @CheckResult
    public GlideRequest<TranscodeType> placeholderDrawable(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).placeholder(drawable);
        }
        return this;
    }

    /**
     * Drawable form of the fallback option; fallbackRes passes a resource id to the same-named
     * ImageOptions.fallback instead.
     */
    @CheckResult
    public GlideRequest<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).fallback(drawable);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).fallback(drawable);
        }
        return this;
    }

    /**
     * Passes width and height straight to ImageOptions.override with no checks here. override(int,
     * int) reaches ImageOptions through this method, while override(int) calls
     * ImageOptions.override(int) itself.
     */
    @CheckResult
    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }

    /**
     * Only forwards to overrideSize, so any change to two-dimension sizing belongs in that method.
     */
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        return overrideSize(width, height);
    }

    /**
     * Fixed-value shortcut that takes the same path as priorityOption(Priority.HIGH), with no
     * argument to pass.
     */
    @CheckResult
    public GlideRequest<TranscodeType> priorityHigh() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).priority(Priority.HIGH);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).priority(Priority.HIGH);
        }
        return this;
    }

    /**
     * Drawable form of the error option; errorRes takes a resource id instead, and
     * error(RequestBuilder) sets an error request builder through the superclass rather than
     * through ImageOptions.
     */
    @CheckResult
    public GlideRequest<TranscodeType> errorDrawable(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).error(drawable);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).error(drawable);
        }
        return this;
    }

    /**
     * Resource-id form of the error option; error(int) forwards here.
     */
    @CheckResult
    public GlideRequest<TranscodeType> errorRes(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).error(resourceId);
        }
        return this;
    }

    /**
     * Forwards to errorRes, so both names give the same result.
     */
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return errorRes(resourceId);
    }

    /**
     * Resource-id form of the fallback option.
     */
    @CheckResult
    public GlideRequest<TranscodeType> fallbackRes(int resourceId) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).fallback(resourceId);
        }
        return this;
    }

    /**
     * The boolean is forwarded as is, so false still takes the wrap path when the options are not
     * yet ImageOptions, unlike disableTransform.
     */
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(flag);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(flag);
        }
        return this;
    }

    /**
     * Only true calls dontTransform. With false, requestOptions is assigned to itself in either
     * branch, so no ImageOptions wrap is made and the options stay as they were, although
     * getMutableOptions() is still called for the test.
     */
    @CheckResult
    public GlideRequest<TranscodeType> disableTransform(boolean flag) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = flag ? ((ImageOptions) getMutableOptions()).dontTransform() : requestOptions;
        } else {
            requestOptions = flag ? new ImageOptions().apply(requestOptions).dontTransform() : requestOptions;
        }
        return this;
    }

    /**
     * Takes no flag, so unlike disableTransform the only way to leave the animation setting
     * untouched is to not call this.
     */
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    /**
     * Single-value form: the size goes to ImageOptions.override(int) directly and never passes
     * through overrideSize, so changes made there do not reach it.
     */
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).override(size);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).override(size);
        }
        return this;
    }

    /**
     * Both true and false are forwarded, so false also wraps plain options into ImageOptions.
     */
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).skipMemoryCache(flag);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).skipMemoryCache(flag);
        }
        return this;
    }

    /**
     * The from = 0 range is an annotation only; this method passes a negative value on unchecked.
     */
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).timeout(timeout);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).timeout(timeout);
        }
        return this;
    }

    /**
     * Calls ImageOptions.transform with a Bitmap transformation. transformOne passes the same kind
     * of argument to optionalTransform, so the two differ only in which ImageOptions method runs.
     */
    @CheckResult
    public GlideRequest<TranscodeType> transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).transform(transformation);
        }
        return this;
    }

    @Override
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Derives a File-typed request from this one through the copying constructor, applies
        // DOWNLOAD_ONLY_OPTIONS to the new request and returns it rather than this.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Pairs the transformation with resourceClass and passes both to ImageOptions.transform;
     * transformWith does the same with optionalTransform.
     */
    @CheckResult
    public <T> GlideRequest<TranscodeType> transformNamed(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).transform(resourceClass, transformation);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).transform(resourceClass, transformation);
        }
        return this;
    }

    /**
     * The flag is forwarded to ImageOptions.useAnimationPool.
     */
    @CheckResult
    public GlideRequest<TranscodeType> useAnimation(boolean flag) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).useAnimationPool(flag);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).useAnimationPool(flag);
        }
        return this;
    }

    /**
     * centerCrop, fitCenter, centerInside and circleCrop each call the same-named ImageOptions
     * method; their optional* counterparts below call the optional* ImageOptions methods.
     */
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).centerCrop();
        }
        return this;
    }

    /**
     * The superclass's return value is ignored and this is returned, so the GlideRequest type
     * survives the chain.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        super.error(thumbnailRequest);
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).centerInside();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).centerInside();
        }
        return this;
    }

    /**
     * General form of priorityHigh: any Priority value reaches ImageOptions.priority.
     */
    @CheckResult
    public GlideRequest<TranscodeType> priorityOption(@NonNull Priority priority) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).priority(priority);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).priority(priority);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).circleCrop();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).optionalCenterCrop();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).optionalFitCenter();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).optionalCenterInside();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).optionalCenterInside();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).optionalCircleCrop();
        }
        return this;
    }

    /**
     * Its annotation allows a null theme, which is forwarded to ImageOptions.theme as is.
     */
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).theme(theme);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).theme(theme);
        }
        return this;
    }

    /**
     * Forwards the Key to ImageOptions.signature.
     */
    @CheckResult
    public GlideRequest<TranscodeType> signatureKey(@NonNull Key signature) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).signature(signature);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).signature(signature);
        }
        return this;
    }

    /**
     * Generic setter: Option<T> ties the value's type to the option at compile time, and both are
     * passed to ImageOptions.set.
     */
    @CheckResult
    public <T> GlideRequest<TranscodeType> setOption(@NonNull Option<T> option, @NonNull T value) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).set(option, value);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).set(option, value);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).disallowHardwareConfig();
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).disallowHardwareConfig();
        }
        return this;
    }

    /**
     * Forwards the class to ImageOptions.decode.
     */
    @CheckResult
    public GlideRequest<TranscodeType> decodeType(@NonNull Class<?> decodeType) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).decode(decodeType);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).decode(decodeType);
        }
        return this;
    }

    /**
     * Maps to ImageOptions.encodeFormat; compressQuality sets the matching encodeQuality.
     */
    @CheckResult
    public GlideRequest<TranscodeType> compressFormat(@NonNull Bitmap.CompressFormat format) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).encodeFormat(format);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).encodeFormat(format);
        }
        return this;
    }

    /**
     * The 0 to 100 range is enforced only by lint here; for example, 80 reaches encodeQuality as
     * 80 and 150 would reach it unchanged.
     */
    @CheckResult
    public GlideRequest<TranscodeType> compressQuality(@IntRange(from = 0, to = 100) int quality) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).encodeQuality(quality);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).encodeQuality(quality);
        }
        return this;
    }

    /**
     * Forwards the long value to ImageOptions.frame; its from = 0 range is a lint hint only.
     */
    @CheckResult
    public GlideRequest<TranscodeType> frameTime(@IntRange(from = 0) long value) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).frame(value);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).frame(value);
        }
        return this;
    }

    /**
     * Calls ImageOptions.format, not a method named decodeFormat.
     */
    @CheckResult
    public GlideRequest<TranscodeType> decodeFormat(@NonNull DecodeFormat format) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).format(format);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).format(format);
        }
        return this;
    }

    /**
     * Calls ImageOptions.downsample with the strategy.
     */
    @CheckResult
    public GlideRequest<TranscodeType> bitmapStrategy(@NonNull DownsampleStrategy strategy) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).downsample(strategy);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).downsample(strategy);
        }
        return this;
    }

    /**
     * The varargs array goes to ImageOptions.transforms as one array; a call with no arguments
     * passes a zero-length array.
     */
    @CheckResult
    public GlideRequest<TranscodeType> transformMulti(@NonNull Transformation<Bitmap>... transformations) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).transforms(transformations);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).transforms(transformations);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> transformOne(@NonNull Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).optionalTransform(transformation);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).optionalTransform(transformation);
        }
        return this;
    }

    /**
     * optionalTransform counterpart of transformNamed.
     */
    @CheckResult
    public <T> GlideRequest<TranscodeType> transformWith(@NonNull Class<T> optionClass, @NonNull Transformation<T> transformation) {
        if (getMutableOptions() instanceof ImageOptions) {
            requestOptions = ((ImageOptions) getMutableOptions()).optionalTransform(optionClass, transformation);
        } else {
            requestOptions = new ImageOptions().apply(requestOptions).optionalTransform(optionClass, transformation);
        }
        return this;
    }

    /**
     * Hands the options to the superclass's apply and returns this. getDownloadOnlyRequest relies
     * on this override for its GlideRequest<File> result type.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        super.apply(requestOptions);
        return this;
    }

    /**
     * transition, listener, thumbnail(RequestBuilder), thumbnail(float) and load for Object,
     * String, Uri, File and URL all follow this pattern: call super for its effect, then return
     * this.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        super.listener(requestListener);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        super.thumbnail(thumbnailRequest);
        return this;
    }

    /**
     * The varargs annotation is only allowed on final, static or private methods, hence final. The
     * method returns the cast superclass result rather than this.
     */
    @CheckResult
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(float thumbSizeMultiplier) {
        super.thumbnail(thumbSizeMultiplier);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        super.load(model);
        return this;
    }

    /**
     * load(Bitmap), load(Drawable), load(Integer) and load(byte[]) cast whatever the superclass
     * returns instead of returning this; the cast throws ClassCastException if that is not a
     * GlideRequest.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        super.load(uri);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        super.load(file);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Deprecated overload that still forwards to super and returns this.
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        super.load(url);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
