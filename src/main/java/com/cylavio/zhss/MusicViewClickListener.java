/*
 * Debounced click listener created by the view binding. It forwards a click to
 * MusicActivity.onClick, which takes no argument, so the clicked view is not passed on.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicViewClickListener
  extends DebouncingOnClickListener
{
  final MusicActivity_ViewBinding binding;
  final MusicActivity activity;

  MusicViewClickListener(MusicActivity_ViewBinding paramMusicActivity_ViewBinding, MusicActivity paramMusicActivity)
  {
    this.binding = paramMusicActivity_ViewBinding;
    this.activity = paramMusicActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick();
  }
}
