/*
 * Glide target that receives a decoded cover bitmap, stores it on the playlist manager and then
 * rebuilds the media session metadata, which embeds that bitmap as album art.
 */
package com.cylavio.zhss.manager.impl;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * SimpleTarget for Glide image loading.
 * Stores the loaded cover Bitmap and triggers metadata update.
 */
class CoverTarget extends SimpleTarget<Bitmap> {

    private final PlayListManagerImpl manager;

    CoverTarget(PlayListManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Assigned first because updateMediaMetadata reads this field.
        manager.coverBitmap = resource;
        manager.updateMediaMetadata();
    }
}
