/*
 * Glide target that receives an image as a Bitmap and passes it to
 * NewDetailActivity.shareToWeChat. Because of the fallback, the share goes ahead whether or not
 * the image loads.
 */
package com.cylavio.zhss;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.cylavio.zhss.base.BaseActivity;

class NewDetailIconTarget extends SimpleTarget<Bitmap>
{
   final NewDetailActivity activity;

   NewDetailIconTarget(NewDetailActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition)
   {
      this.activity.shareToWeChat(bitmap);
   }

   // Falls back to the app icon when the image cannot be loaded
   @Override
   public void onLoadFailed(@Nullable Drawable drawable)
   {
      super.onLoadFailed(drawable);
      // The cast needs app_icon to resolve to a BitmapDrawable. The superclass handler runs first,
      // and then the icon's bitmap stands in for the image that failed to load.
      Bitmap bitmap = ((BitmapDrawable)((BaseActivity)this.activity).context.getResources().getDrawable(R.mipmap.app_icon)).getBitmap();
      this.activity.shareToWeChat(bitmap);
   }
}
