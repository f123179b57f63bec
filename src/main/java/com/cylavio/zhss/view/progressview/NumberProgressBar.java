/*
 * Measures itself to fit one line of text and draws three pieces on one centre line: a filled bar
 * whose length scales with progress, the percentage text, and a thinner grey bar running to the
 * right edge.
 */
package com.cylavio.zhss.view.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with the percentage drawn where the reached part ends:
 * reached bar, "42%", then the unreached bar.
 */
public class NumberProgressBar extends View {
    /**
     * setProgress keeps progress in 0..MAX, so the length fraction progress / MAX stays between 0
     * and 1.
     */
    private static final int MAX = 100;
    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All bar sizes and gaps are in dp times this density; the text size uses scaledDensity so
        // it follows the user's font scale.
        density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(0xF8, 0xB6, 0x17));
        unreachedPaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        textPaint.setColor(Color.rgb(0xF8, 0xB6, 0x17));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the text line height or the 2dp bar thickness, whichever is larger, plus
        // vertical padding; resolveSize lets an exact or smaller parent size override it.
        int wanted = (int) (Math.max(textPaint.descent() - textPaint.ascent(), 2 * density))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float barHalf = density;
        float gap = 3 * density;
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);

        // Room for the text and a gap on each side is taken out first, so the text never runs off
        // the end. For example, with 300px of content, density 2, text 30px wide and progress 50:
        // (300 - 30 - 12) * 50 / 100 = 129.
        float reachedEnd = left + (right - left - textWidth - gap * 2) * progress / MAX;
        // At progress 0 the reached end equals left, so no bar is drawn.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHalf, reachedEnd, centerY + barHalf, reachedPaint);
        }
        // At progress 0 the text starts flush left with no leading gap.
        float textStart = progress > 0 ? reachedEnd + gap : left;
        // Ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down until the glyphs are centred on centerY.
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, textStart, baseline, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        // At progress 100 the reached bar stops at right minus the text and two gaps, so
        // unreachedStart lands exactly on right and no grey bar is drawn. With the example numbers
        // at 50, the text starts at 135 and the grey bar runs from 171 to 300, half as thick as
        // the reached bar.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHalf / 2, right, centerY + barHalf / 2, unreachedPaint);
        }
    }
}
