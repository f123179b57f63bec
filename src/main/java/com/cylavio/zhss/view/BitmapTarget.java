package com.cylavio.zhss.view;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import c.a.a.g.a.m;
import c.a.a.g.b.f_2;

import com.cylavio.zhss.util.ImageLoader;

 class BitmapTarget extends m<Bitmap> {
     final RecordView recordView;

     BitmapTarget(RecordView recordView) {
         this.recordView = recordView;
     }

     @Override
        public void a(@NonNull Bitmap resource, @Nullable f_2<? super Bitmap> glideAnimation) {
            // Crops the loaded bitmap to albumSize by albumSize, then redraws so the new album
            // image is shown.
            recordView.albumBitmap = ImageLoader.cropBitmap(resource, recordView.albumSize, recordView.albumSize);
            recordView.invalidate();
        }

    }
