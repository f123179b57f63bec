/*
 * Makes a seek bar that keeps its own reference to the thumb drawable and, while loading, draws a
 * rotating bitmap centred over the thumb. Each onDraw turns the spinner 3 degrees further and
 * calls invalidate to queue the next frame, so the animation continues until setLoading(false)
 * clears the flag. setThumb stores the drawable and carries the old thumb's bounds over to the new
 * one.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.cylavio.zhss.R;

/**
 * describe：播放进度条
 */

public class PlayerSeekBar extends AppCompatSeekBar {
    private Drawable thumbDrawable;
    private boolean loading = false;

    public PlayerSeekBar(Context context) {
        super(context);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the two-argument constructor replaces the thumb with this image.
        setThumb(getContext().getResources().getDrawable(R.mipmap.play_plybar_btn));
    }

    /**
     * loading 旋转角度
     */
    private int rotateAngle = 0;

    /**
     * 旋转矩阵
     */
    private Matrix matrix = new Matrix();

    /**
     * loading bitmap
     */
    private Bitmap loadingBitmap = BitmapFactory.decodeResource(getResources(),
            R.mipmap.play_plybar_btn_loading);

    @Override
    public Drawable getThumb() {
        // From API 16 the platform SeekBar provides getThumb; below that, the drawable stored by
        // setThumb is returned.
        if (Build.VERSION.SDK_INT >= 16) {
            return super.getThumb();
        } else {
            return this.thumbDrawable;
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            canvas.save();
            // If frames arrive 60 times a second, 3 degrees per frame is one turn every 2 seconds;
            // the modulo keeps the angle between 0 and 357.
            rotateAngle += 3;
            rotateAngle %= 360;
            matrix.reset();//得把这货清干净，否则影响Matrix调用

            // The rotation pivots on the bitmap's centre so it spins in place.
            matrix.postRotate(rotateAngle, loadingBitmap.getWidth() / 2, loadingBitmap.getHeight() / 2);
            // Moves the origin so the bitmap's centre lands on the thumb's centre: padding plus
            // the thumb's bounds offset plus half the thumb's intrinsic size, minus half the
            // bitmap, with the thumb offset also subtracted horizontally.
            canvas.translate(getPaddingLeft()
                            + getThumb().getBounds().left
                            + thumbDrawable.getIntrinsicWidth() / 2
                            - loadingBitmap.getWidth() / 2 - getThumbOffset(),
                    getPaddingTop()
                            + getThumb().getBounds().top
                            + thumbDrawable.getIntrinsicHeight() / 2
                            - loadingBitmap.getHeight() / 2);
            canvas.drawBitmap(loadingBitmap, matrix, null);
            canvas.restore();

            // Queues another frame only while loading is true.
            invalidate();//循环绘制loading
        }
    }

    /**
     * set loading flag status
     *
     * @param isLoading true if loading, false if is not
     */
    public void setLoading(boolean isLoading) {

        if (isLoading) {
            this.loading = true;
            invalidate();
        } else {
            // No invalidate is needed here, because the redraw already queued by onDraw runs with
            // the flag cleared and draws no spinner.
            this.loading = false;
        }
    }

    @Override
    public void setThumb(Drawable newDrawable) {
        // The old bounds are read before super.setThumb, and copying them onto the new drawable
        // keeps the thumb where the old one sat; on the first call there are no old bounds to
        // copy.
        Drawable oldDrawable = this.thumbDrawable;
        Rect b = null;
        if (oldDrawable != null) {
            b = oldDrawable.getBounds();
        }
        super.setThumb(newDrawable);
        this.thumbDrawable = newDrawable;
        if (b != null && this.thumbDrawable != null) {
            newDrawable.setBounds(b);
        }
    }
}
