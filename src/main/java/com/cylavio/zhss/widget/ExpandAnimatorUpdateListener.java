/*
 * Applies each animation frame to an ExpandLayout by passing the current value, logged and
 * truncated to int, to setAlt for its content view.
 */
package com.cylavio.zhss.widget;

import android.animation.ValueAnimator;

import com.cylavio.zhss.util.LogUtils;

class ExpandAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ExpandLayout layout;

    ExpandAnimatorUpdateListener(ExpandLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Requires Float animated values; 120.9f becomes 120.
        int h = (int) ((float) animation.getAnimatedValue());
        LogUtils.log("zhangsan", "onAnimationUpdate---------" + h);
        layout.setAlt(layout.contentView, h);
    }
}
