package com.cylavio.zhss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import c.a.a.d.d.e.c_2;
import c.a.a.e_2;
import c.a.a.g.g_2;
import c.a.a.r;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

/**
 * Generated manager whose request factories return GlideRequest. The casts below hold only while
 * the superclass builds its requests through a(Class).
 */
public class GlideRequestManager extends r {
    public GlideRequestManager(e_2 glide, Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @Override
    public GlideRequest<File> c() {
        return (GlideRequest<File>) super.c();
    }

    @CheckResult
    @Override
    public GlideRequest<c_2> d() {
        return (GlideRequest<c_2>) super.d();
    }

    @CheckResult
    @Override
    public GlideRequest<File> e() {
        return (GlideRequest<File>) super.e();
    }

    // Plain request options are wrapped so the stored options are always ImageOptions.
    @Override
    protected void c(@NonNull g_2 options) {
        if (options instanceof ImageOptions) {
            super.c(options);
        } else {
            super.c(new ImageOptions().a(options));
        }
    }

    @Override
    public GlideRequestManager b(g_2 options) {
        super.b(options);
        return this;
    }

    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> a(Class<ResourceType> resourceClass) {
        // Always builds a GlideRequest, passing fields d and e into the glide and context
        // parameters.
        return new GlideRequest<>(this.d, this, resourceClass, this.e);
    }

    @CheckResult
    @Override
    public GlideRequest<Drawable> b() {
        return (GlideRequest<Drawable>) super.b();
    }

    @Override
    public GlideRequestManager a(g_2 options) {
        super.a(options);
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<Drawable> b(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.b(model);
    }

    @CheckResult
    @Override
    public GlideRequest<Bitmap> a() {
        return (GlideRequest<Bitmap>) super.a();
    }

    @CheckResult
    @Override
    public GlideRequest<File> a(@Nullable Object model) {
        return (GlideRequest<File>) super.a(model);
    }
}
