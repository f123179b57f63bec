/*
 * Applies each animator frame to the second layer of its FadeDrawable and truncates the float to
 * an int alpha, e.g. 127.8 becomes 127.
 */
package com.cylavio.zhss.util;

import android.animation.ValueAnimator;

class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FadeDrawable owner;

    FadeUpdateListener(FadeDrawable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        owner.layers.getDrawable(1).setAlpha((int) alpha);
    }
}
