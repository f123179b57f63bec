/*
 * Keeps an ExpandLayout's isAnimating flag true from animation start until end or cancel, then
 * reports the layout's current isExpand to its expand listener.
 */
package com.cylavio.zhss.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ExpandAnimatorAdapter extends AnimatorListenerAdapter {
    final ExpandLayout layout;

    ExpandAnimatorAdapter(ExpandLayout layout) {
        this.layout = layout;

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        layout.isAnimating = false;
        // toggling is reset only when a listener exists; a ValueAnimator also calls onAnimationEnd
        // after a cancel, so cancelling reports onExpand twice.
        if (layout.expandListener != null) {
            layout.expandListener.onExpand(layout.isExpand);
            layout.toggling = false;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.isAnimating = false;
        if (layout.expandListener != null) {
            layout.expandListener.onExpand(layout.isExpand);
            layout.toggling = false;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        layout.isAnimating = true;
    }
}
