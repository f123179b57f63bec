/*
 * Works as a FlowLayout whose measured height covers only its first maxLines rows. maxLines comes
 * from the LineFlowLayout styleable and defaults to two. It reuses the lineHeights, viewWidth and
 * viewHeight that the parent's measure pass leaves behind.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cylavio.zhss.R;

/**
 * describe：支持指定行数的 FlowLayout 限制展示多少行
 */

public class LineFlowLayout  extends FlowLayout {
    private static final int DEFAULT_LINE_COUNT = 2;
    private int maxLines;

    public LineFlowLayout(Context context) {
        super(context);
    }

    public LineFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LineFlowLayout);
        // Index 0 is the first attribute in the styleable; a missing attribute gives 2.
        maxLines = arr.getInt(0, DEFAULT_LINE_COUNT);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = 0;
        // For example, rows of 40, 40 and 30 with maxLines 2 sum to 80; when there are fewer rows
        // than maxLines, all rows are summed.
        for (int i = 0, N = Math.min(lineHeights.size(), maxLines); i < N; i++) {
            viewHeight += lineHeights.get(i);
        }
        viewHeight += getPaddingTop() + getPaddingBottom();

        // The width is the parent's computed viewWidth, unchanged.
        setMeasuredDimension(viewWidth , viewHeight);
    }
}
