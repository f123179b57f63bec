/*
 * Tracks the expanded state and two heights for its first child: the collapsed height given to
 * setExpanded and the full contentHeight. toggle() flips the state and runs a ValueAnimator from
 * the child's current height to the target. The update and end listeners are constructed with this
 * layout, and its package-access fields are the state they share with it.
 */
package com.cylavio.zhss.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Shows its first child either at full height or cut to a collapsed height, and animates between
 * the two on toggle(). setExpanded fixes the collapsed height once the content has been measured.
 */
public class ExpandLayout extends LinearLayout {
    View contentView;
    int contentHeight;
    /**
     * Starts true, so before setExpanded is called the content counts as expanded.
     */
    boolean isExpand = true;
    boolean isAnimating;
    boolean toggling;
    ExpandListener expandListener;
    private int collapsedHeight;
    /**
     * In milliseconds; setAnimationDuration takes an int and widens it.
     */
    private long animationDuration = 300;

    public interface ExpandListener {
        void onExpandChanged(boolean expand);

        /**
         * Called when a toggle animation ends or is cancelled; reports the new state.
         */
        default void onExpand(boolean expand) {
            onExpandChanged(expand);
        }
    }

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    public void setOnToggleExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * Sets the state and the collapsed height; the content's full height is read after layout.
     */
    public void setExpanded(boolean expand, int height) {
        this.isExpand = expand;
        this.collapsedHeight = height;
        // Posted so the measuring runs after the pending layout pass, when the child's full height
        // is known; the collapsed height is passed along with it.
        post(new ExpandMeasureRunnable(this, this, height));
    }

    public void toggle() {
        // Ignored while an animation runs, or when there was no child at inflation.
        if (isAnimating || contentView == null) {
            return;
        }
        toggling = true;
        // Flipped before animating, so isExpand already names the target state during the
        // animation.
        isExpand = !isExpand;
        // The animation starts from the current height rather than a stored one: 600px content
        // collapsing to 200 animates from 600 to 200.
        int from = contentView.getHeight();
        int to = isExpand ? contentHeight : collapsedHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ExpandAnimatorUpdateListener(this));
        animator.addListener(new ExpandAnimatorAdapter(this));
        animator.start();
    }

    public void setAlt(View view, int height) {
        // The view must already have layout params; the new height takes effect on the next
        // layout.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
