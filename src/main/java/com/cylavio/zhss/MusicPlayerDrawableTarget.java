/*
 * Cross-fades the music player background to a newly loaded drawable. A FadeDrawable is built from
 * the image currently on ivBackground and the new one. Its layers are set on the view before
 * startFade is called, so the fade runs on what is displayed.
 */
package com.cylavio.zhss;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylavio.zhss.util.FadeDrawable;

class MusicPlayerDrawableTarget
  extends SimpleTarget<Drawable>
{
  final MusicPlayerActivity activity;

  MusicPlayerDrawableTarget(MusicPlayerActivity paramMusicPlayerActivity)
  {
    this.activity = paramMusicPlayerActivity;
  }
  
  @Override
  public void onResourceReady(@NonNull Drawable paramDrawable, @Nullable Transition<? super Drawable> paramTransition)
  {
    FadeDrawable localFadeDrawable = new FadeDrawable(this.activity.ivBackground.getDrawable(), paramDrawable);
    this.activity.ivBackground.setImageDrawable(localFadeDrawable.getLayers());
    localFadeDrawable.startFade();
  }
}
