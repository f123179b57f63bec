/*
 * Cross-fades two drawables stacked in one LayerDrawable by animating the top one's alpha from 0
 * to 255 over 300 ms with an accelerating curve. getLayers() returns the combined drawable to
 * display, and startFade runs the animation. FadeUpdateListener applies each animated value to the
 * second layer.
 */
package com.cylavio.zhss.util;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.animation.AccelerateInterpolator;

public class FadeDrawable {
    private static final int FIRST_LAYER = 0;
    private static final int SECOND_LAYER = 1;
    private static final int DURATION_MS = 300;

    final LayerDrawable layers;
    private ValueAnimator animator;

    public FadeDrawable(final Drawable first, final Drawable second) {
        layers = new LayerDrawable(new Drawable[] { first, second });
        initAnimator();
    }

    //动画淡入淡出
    private void initAnimator() {
        animator = ValueAnimator.ofFloat(0, 255);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new FadeUpdateListener(this));
    }

    public void startFade() {
        animator.start();
    }

    public Drawable getLayers() {
        return layers;
    }

}
