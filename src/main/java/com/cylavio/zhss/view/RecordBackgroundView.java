/*
 * Draws one background drawable as a square centred horizontally near the top of the view;
 * onMeasure recomputes the square's bounds from the measured width on every measure pass, and
 * onDraw only paints the drawable into them.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.cylavio.zhss.R;
import com.cylavio.zhss.util.DensityUtils;

public class RecordBackgroundView extends View {

    /**
     * The square's side is width / ASPECT_RATIO, so a 1080 px wide view gets a side of 830 px.
     */
    public static final float ASPECT_RATIO = 1.3f;
    public static final float TOP_MARGIN_DIVISOR = 17.052f;

    private Drawable background;


    public RecordBackgroundView(Context context) {
        super(context);
        initDrawable();
    }

    public RecordBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDrawable();
    }

    public RecordBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecordBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDrawable();
    }

    private void initDrawable() {
        background = getResources().getDrawable(R.drawable.shape_cd_bg);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        background.draw(canvas);

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int centerX = width / 2;
        final int height = (int) (width / ASPECT_RATIO);
        // Centres the square: for the 1080 px example left = 540 − 415 = 125, so right is 955.
        final int left = centerX - height / 2;
        // The pixel width divided by the divisor is treated as a dp value and converted, so the
        // top margin grows with both view width and screen density.
        final int top = DensityUtils.dp2px(getContext(), width / TOP_MARGIN_DIVISOR);
        final int right = left + height;
        final int bottom = top + height;

        background.setBounds(left, top, right, bottom);
    }

}
