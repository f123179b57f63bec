/*
 * Subclasses Glide's RequestManager and narrows its return types. Request factories hand out
 * GlideRequest builders, and the default-options setters return this manager so calls can be
 * chained. as(Class) constructs each GlideRequest from this manager's glide and context fields,
 * and options reach the superclass only through setRequestOptions.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Generated manager whose request factories return GlideRequest. The casts below hold only while
 * the superclass builds its requests through as(Class).
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        // downloadOnly, asGif, asFile, asDrawable, asBitmap and download only cast the superclass
        // result to the matching GlideRequest type.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    // Plain request options are wrapped so the stored options are always ImageOptions.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof ImageOptions) {
            super.setRequestOptions(options);
        } else {
            // The new ImageOptions takes the settings of options through apply and is stored in
            // its place; the caller's object itself is never stored.
            super.setRequestOptions(new ImageOptions().apply(options));
        }
    }

    @Override
    public GlideRequestManager setDefaultRequestOptions(RequestOptions options) {
        // The superclass's return value is discarded and this manager is returned, so callers keep
        // the GlideRequestManager type.
        super.setDefaultRequestOptions(options);
        return this;
    }

    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Always builds a GlideRequest, passing fields glide and context into the glide and context
        // parameters.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Same shape as setDefaultRequestOptions: super runs for its effect and the manager itself is
     * returned.
     */
    @Override
    public GlideRequestManager applyDefaultRequestOptions(RequestOptions options) {
        super.applyDefaultRequestOptions(options);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // All three load overloads are typed GlideRequest<Drawable>, the same type that asDrawable
        // returns.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }
}
