package com.cylavio.zhss;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import c.a.a.g.a.m;
import c.a.a.g.b.f_2;

import com.cylavio.zhss.base.BaseActivity;

/**
 * Either path ends in shareToWeChat: a delivered bitmap is shared as is, otherwise the app icon is
 * shared.
 */
class NewDetailIconTarget extends m<Bitmap>
{
   final NewDetailActivity activity;

   NewDetailIconTarget(NewDetailActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void a(Bitmap bitmap, f_2<? super Bitmap> transition)
   {
      this.activity.shareToWeChat(bitmap);
   }

   // Falls back to the app icon when the image cannot be loaded
   @Override
   public void c(@Nullable Drawable drawable)
   {
      // The base handling runs first, before the fallback share.
      super.c(drawable);
      Bitmap bitmap = ((BitmapDrawable)((BaseActivity)this.activity).context.getResources().getDrawable(R.mipmap.app_icon)).getBitmap();
      this.activity.shareToWeChat(bitmap);
   }
}
