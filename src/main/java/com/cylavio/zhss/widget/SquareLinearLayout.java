/*
 * Overrides measurement so the height is always derived from the width, ignoring the height spec
 * the parent passes.
 */
package com.cylavio.zhss.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose height follows its width: height = width * scale (1 by default, a square).
 */
public class SquareLinearLayout extends LinearLayout {
    private float widthHeightScale = 1f;

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWidthHeightScale(float scale) {
        // Only a real change triggers a new layout pass.
        if (widthHeightScale != scale) {
            widthHeightScale = scale;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is used whatever its mode, so an UNSPECIFIED width with size 0 yields
        // height 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 400 with scale 0.5 gives a forced height of 200; the product is truncated
        // toward zero.
        int height = (int) (width * widthHeightScale);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
