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

import c.a.a.d.b.n;
import c.a.a.d.b_2;
import c.a.a.d.h_2;
import c.a.a.e_2;
import c.a.a.g.f_2;
import c.a.a.g.g_2;
import c.a.a.k;
import c.a.a.o;
import c.a.a.r;
import c.a.a.s;

import java.io.File;
import java.net.URL;

/**
 * Typed request built by GlideRequestManager. Every option setter returns this same instance, so a
 * chain changes one request in place. Clone first when a shared base request must stay unchanged.
 */
public class GlideRequest<TranscodeType> extends o<TranscodeType> implements Cloneable {
    /**
     * Builds a request for transcodeClass from another request. a() uses it to derive a File
     * request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass,
                 o<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a new request for a request manager and context. GlideRequestManager.a(Class) is the
     * caller shown.
     */
    GlideRequest(e_2 glide,
                 r requestManager, Class<TranscodeType> transcodeClass,
                 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // Each option method reuses the current ImageOptions or wraps the existing options in a new one.
    @CheckResult
    public GlideRequest<TranscodeType> thumbnailScale(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The @FloatRange here and the @IntRange bounds on timeout, compressQuality and frameTime
        // are checked by lint only. None of these setters tests the value at run time.
        if (b() instanceof ImageOptions) {
            // h is reassigned even on this branch, taking whatever the ImageOptions call returns.
            h = ((ImageOptions) b()).a(sizeMultiplier);
        } else {
            // The wrap happens before the setter: the new ImageOptions receives h through a(h),
            // and only then is the option applied.
            h = new ImageOptions().a(h).a(sizeMultiplier);
        }
        return this;
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // The cast assumes super.clone() returns an object of this runtime class. @CheckResult
        // marks that the returned copy, not this, is the one to use.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    public GlideRequest<TranscodeType> placeholderDrawable(@Nullable Drawable drawable) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).c(drawable);
        } else {
            h = new ImageOptions().a(h).c(drawable);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).d(drawable);
        } else {
            h = new ImageOptions().a(h).d(drawable);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        // Width and height are passed on unchecked here.
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(width, height);
        } else {
            h = new ImageOptions().a(h).a(width, height);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> priorityHigh() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).d();
        } else {
            h = new ImageOptions().a(h).d();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> errorDrawable(@Nullable Drawable drawable) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(drawable);
        } else {
            h = new ImageOptions().a(h).a(drawable);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> errorRes(@DrawableRes int resourceId) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).e(resourceId);
        } else {
            h = new ImageOptions().a(h).e(resourceId);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> fallbackRes(int resourceId) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).f(resourceId);
        } else {
            h = new ImageOptions().a(h).f(resourceId);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> disableAnimation(boolean flag) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).d(flag);
        } else {
            h = new ImageOptions().a(h).d(flag);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> disableTransform(boolean flag) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).e(flag);
        } else {
            h = new ImageOptions().a(h).e(flag);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> diskCacheOnly() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b();
        } else {
            h = new ImageOptions().a(h).b();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).h(resourceId);
        } else {
            h = new ImageOptions().a(h).h(resourceId);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> thumbnailResource(@DrawableRes int resourceId) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).c(resourceId);
        } else {
            h = new ImageOptions().a(h).c(resourceId);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b(flag);
        } else {
            h = new ImageOptions().a(h).b(flag);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).j(timeout);
        } else {
            h = new ImageOptions().a(h).j(timeout);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> transformBitmap(@NonNull c.a.a.d.o<Bitmap> transformation) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).c(transformation);
        } else {
            h = new ImageOptions().a(h).c(transformation);
        }
        return this;
    }

    @Override
    @CheckResult
    protected GlideRequest<File> a() {
        // Derives a File-typed request from this one through the copying constructor, applies o.a
        // to the new request and returns it rather than this.
        return new GlideRequest<>(File.class, this).a(o.a);
    }

    @CheckResult
    public <T> GlideRequest<TranscodeType> transformNamed(@NonNull Class<T> resourceClass, @NonNull c.a.a.d.o<T> transformation) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b(resourceClass, transformation);
        } else {
            h = new ImageOptions().a(h).b(resourceClass, transformation);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> useAnimation(boolean flag) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(flag);
        } else {
            h = new ImageOptions().a(h).a(flag);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).f();
        } else {
            h = new ImageOptions().a(h).f();
        }
        return this;
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> b(@Nullable o<TranscodeType> thumbnailRequest) {
        // Unlike the option setters, these overrides only delegate to the superclass and narrow
        // the return type to GlideRequest, so a chain can keep calling the option methods.
        super.b(thumbnailRequest);
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).h();
        } else {
            h = new ImageOptions().a(h).h();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull n strategy) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(strategy);
        } else {
            h = new ImageOptions().a(h).a(strategy);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).i();
        } else {
            h = new ImageOptions().a(h).i();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> priorityOption(@NonNull k priority) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(priority);
        } else {
            h = new ImageOptions().a(h).a(priority);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).j();
        } else {
            h = new ImageOptions().a(h).j();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).k();
        } else {
            h = new ImageOptions().a(h).k();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).R();
        } else {
            h = new ImageOptions().a(h).R();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).S();
        } else {
            h = new ImageOptions().a(h).S();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).T();
        } else {
            h = new ImageOptions().a(h).T();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(theme);
        } else {
            h = new ImageOptions().a(h).a(theme);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> signatureKey(@NonNull h_2 signature) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(signature);
        } else {
            h = new ImageOptions().a(h).a(signature);
        }
        return this;
    }

    @CheckResult
    public <T> GlideRequest<TranscodeType> setOption(@NonNull c.a.a.d.k<T> option, @NonNull T value) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b(option, value);
        } else {
            h = new ImageOptions().a(h).b(option, value);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> useDefaultTransition() {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).U();
        } else {
            h = new ImageOptions().a(h).U();
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> decodeType(@NonNull Class<?> decodeType) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(decodeType);
        } else {
            h = new ImageOptions().a(h).a(decodeType);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> compressFormat(@NonNull Bitmap.CompressFormat format) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(format);
        } else {
            h = new ImageOptions().a(h).a(format);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> compressQuality(@IntRange(from = 0, to = 100) int quality) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(quality);
        } else {
            h = new ImageOptions().a(h).a(quality);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> frameTime(@IntRange(from = 0) long value) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(value);
        } else {
            h = new ImageOptions().a(h).a(value);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> decodeFormat(@NonNull b_2 format) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(format);
        } else {
            h = new ImageOptions().a(h).a(format);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> bitmapStrategy(@NonNull c.a.a.d.d.a.n strategy) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(strategy);
        } else {
            h = new ImageOptions().a(h).a(strategy);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> transformMulti(@NonNull c.a.a.d.o<Bitmap>... transformations) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(transformations);
        } else {
            h = new ImageOptions().a(h).a(transformations);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> transformOne(@NonNull c.a.a.d.o<Bitmap> transformation) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).b(transformation);
        } else {
            h = new ImageOptions().a(h).b(transformation);
        }
        return this;
    }

    @CheckResult
    public <T> GlideRequest<TranscodeType> transformWith(@NonNull Class<T> optionClass, @NonNull c.a.a.d.o<T> transformation) {
        if (b() instanceof ImageOptions) {
            h = ((ImageOptions) b()).a(optionClass, transformation);
        } else {
            h = new ImageOptions().a(h).a(optionClass, transformation);
        }
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull g_2 requestOptions) {
        super.a(requestOptions);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull s<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable f_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(@Nullable o<TranscodeType> thumbnailRequest) {
        super.a(thumbnailRequest);
        return this;
    }

    @CheckResult
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> a(@Nullable o<TranscodeType>... thumbnailRequests) {
        // This override, and the ones for Bitmap, Drawable, Integer and byte[], return the
        // superclass result with a cast instead of this. The cast holds only while super returns a
        // GlideRequest.
        return (GlideRequest<TranscodeType>) super.a(thumbnailRequests);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(float thumbSizeMultiplier) {
        super.a(thumbSizeMultiplier);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable Object model) {
        // The model overloads are marked @Nullable and pass null straight through to the
        // superclass.
        super.a(model);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.a(bitmap);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.a(drawable);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable String string) {
        super.a(string);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable Uri uri) {
        super.a(uri);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable File file) {
        super.a(file);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable URL url) {
        super.a(url);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.a(model);
    }
}
