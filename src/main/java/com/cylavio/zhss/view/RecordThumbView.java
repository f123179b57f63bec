/*
 * Draws a 1 dp line across the top of the view and a thumb bitmap that swings about the top-centre
 * point. onMeasure sizes the line, computes the pivot offset and rotation centre, and loads the
 * bitmap on the first pass; onDraw needs all three and relies on measure running before draw.
 * pickUp and putDown start 300 ms animators between −25° and 0°, and onAnimationUpdate copies each
 * frame's angle into rotation and redraws.
 */
package com.cylavio.zhss.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.cylavio.zhss.R;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.util.ImageLoader;

public class RecordThumbView extends View implements ValueAnimator.AnimatorUpdateListener {

    private static final int LINE_HEIGHT_DP = 1;
    private static final float START_ANGLE = -25f;
    private static final float END_ANGLE = 0f;
    private static final long ANIM_DURATION = 300L;
    private static final float WIDTH_DIVISOR = 2.7f;
    public static final float SIZE_DIVISOR = 17.052f;

    private Drawable lineDrawable;
    private Bitmap thumbBitmap;

    private ValueAnimator pickUpAnimator;
    private ValueAnimator putDownAnimator;

    private Matrix matrix;
    private Paint paint;
    /**
     * Angle in degrees; it starts at START_ANGLE so the thumb is drawn in the put-down position
     * before any animation runs.
     */
    private float rotation = -25f;
    private Point pivotOffset;
    private Point rotationCenter;

    private static final int PIVOT_SIZE_DP = 33;
    private static final int IMAGE_WIDTH_DP = 138;
    private static final int IMAGE_HEIGHT_DP = 92;

    public RecordThumbView(Context context) {
        super(context);
        matrix = new Matrix();
        initView();
    }

    public RecordThumbView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        initView();
    }

    public RecordThumbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecordThumbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        matrix = new Matrix();
        initView();
    }

    private void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);

        lineDrawable = getResources().getDrawable(R.drawable.shape_cd_thumb_line);

        // Both animators report to this view; they differ only in the direction of the sweep.
        pickUpAnimator = ValueAnimator.ofFloat(START_ANGLE, END_ANGLE);
        pickUpAnimator.setDuration(ANIM_DURATION);
        pickUpAnimator.addUpdateListener(this);

        putDownAnimator = ValueAnimator.ofFloat(END_ANGLE, START_ANGLE);
        putDownAnimator.setDuration(ANIM_DURATION);
        putDownAnimator.addUpdateListener(this);
    }


    private void loadBitmap() {
        final int width = (int) (getMeasuredWidth() / WIDTH_DIVISOR);
        // Keeps the image's 138:92 proportions: a 1080 px view gives width 400 and height 400 × 92
        // / 138 ≈ 266, with density cancelling out apart from rounding.
        final int height = (int) (1d * width / DensityUtils.dp2px(getContext(), IMAGE_WIDTH_DP) * DensityUtils.dp2px(getContext(), IMAGE_HEIGHT_DP));
        thumbBitmap = ImageLoader.decodeSampledBitmap(getResources(), R.mipmap.cd_thumb, height, width);
    }

    public void pickUp() {
        pickUpAnimator.start();
    }

    public void putDown() {
        // Always sweeps from 0° back to −25°, starting at 0 regardless of the current angle.
        putDownAnimator.start();
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animators were built with ofFloat, so each animated value is a Float.
        rotation = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        lineDrawable.draw(canvas);

        // setRotate followed by preTranslate makes the matrix shift the bitmap first and then
        // rotate it about the top-centre, so the pivot stays fixed while the image turns.
        matrix.setRotate(rotation, rotationCenter.x, rotationCenter.y);
        matrix.preTranslate(pivotOffset.x, pivotOffset.y);
        canvas.drawBitmap(thumbBitmap, matrix, paint);

        canvas.restore();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int height = DensityUtils.dp2px(getContext(), LINE_HEIGHT_DP);
        lineDrawable.setBounds(0, 0, width, height);
        final int pivotSize = DensityUtils.dp2px(getContext(), PIVOT_SIZE_DP);
        // Offsetting by half the pivot size in both directions puts the centre of a PIVOT_SIZE_DP
        // square at the bitmap's top-left corner onto the rotation centre (width/2, 0).
        pivotOffset = new Point(width / 2 - pivotSize / 2, -pivotSize / 2);
        rotationCenter = new Point(width / 2, 0);

        // The bitmap is decoded only once, from the first measured width; later size changes keep
        // that bitmap.
        if (thumbBitmap == null) {
            loadBitmap();
        }
    }
}
