/*
 * Takes a bitmap loaded by Glide and stores the result of ImageLoader.cropBitmap in the
 * RecordView's albumBitmap, then requests a redraw.
 */
package com.cylavio.zhss.view;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.cylavio.zhss.util.ImageLoader;

 class BitmapTarget extends SimpleTarget<Bitmap> {
     final RecordView recordView;

     BitmapTarget(RecordView recordView) {
         this.recordView = recordView;
     }

     @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
            // albumSize is passed for both width and height, so a square is asked for.
            recordView.albumBitmap = ImageLoader.cropBitmap(resource, recordView.albumSize, recordView.albumSize);
            recordView.invalidate();
        }

    }
