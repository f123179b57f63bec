/*
 * Cleans up after a channel's fly animation. When the animation ends, the temporary ImageView is
 * removed from its container and the target item view is shown.
 */
package com.cylavio.zhss.channel;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

class FlyAnimationListener implements Animation.AnimationListener {
    final ChannelAdapter adapter;
    final ViewGroup container;
    final ImageView image;
    final View targetView;

    FlyAnimationListener(ChannelAdapter adapter, ViewGroup container, ImageView image, View targetView) {
        this.adapter = adapter;
        this.container = container;
        this.image = image;
        this.targetView = targetView;
    }

    @Override
    public void onAnimationEnd(Animation aniamtion) {
        container.removeView(image);
        // Only an INVISIBLE target is revealed; a GONE or already VISIBLE view is left as it is.
        if(targetView.getVisibility() == View.INVISIBLE){
            targetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
