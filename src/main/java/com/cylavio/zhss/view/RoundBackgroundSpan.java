/*
 * Replaces a span's characters with the same text drawn in its own colour over a rounded rectangle
 * in a background colour. getSize reports the text width, so the layout reserves exactly that
 * space. draw fills the box and then the text, and afterwards puts back the paint colour it found.
 */
package com.cylavio.zhss.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import org.jetbrains.annotations.NotNull;

/**
 * describe：圆角矩形背景span
 */

public class RoundBackgroundSpan extends ReplacementSpan{
    private int backgroundColor;
    private int textColor;

    public RoundBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }


    @Override
    public void draw(@NotNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        int color = paint.getColor();
        paint.setColor(this.backgroundColor);
        // The box is as wide as the measured text, truncated like getSize, and inset 2px from the
        // line's top and bottom.
        RectF rect = new RectF(x, top + 2, x + (int) paint.measureText(text, start, end), bottom - 2);
        canvas.drawRoundRect(rect,5,5, paint); //绘制圆角矩形，第二个参数是x半径，第三个参数是y半径
        paint.setColor(this.textColor);
        // The baseline moves up by bottom/2 - y/2 in integer maths; for example, y 40 and bottom
        // 50 give 25 - 20 = 5, so the text is drawn at 35.
        canvas.drawText(text, start, end, x, (y - (bottom / 2 - y / 2)), paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(@NotNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line keeps the paint's own height.
        return (int) paint.measureText(text, start, end);
    }
}
