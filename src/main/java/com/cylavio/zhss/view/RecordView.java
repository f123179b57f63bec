/*
 * Custom view that draws a disc background with an album cover over its center, both turned by the
 * same angle about the disc center. onMeasure works out sizes and offsets from the measured width,
 * decodes the background once, and requests the cover from Glide. setAlbumUri requests the cover
 * again for a new address, delivered through a BitmapTarget bound to this view. startRotation
 * schedules a RotateTask on a Timer every 16 ms, and onDraw applies the rotation field. onDraw
 * draws the background without a null check, so it relies on a measure pass having run.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.cylavio.zhss.R;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.util.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

public class RecordView extends View {

    /**
     * Background side is width / 1.333, so a 1080px-wide view asks for an 810px background.
     */
    private static final float BG_SCALE = 1.333F;

    /**
     * Cover side is width / 2.1, so a 1080px-wide view gives a 514px cover.
     */
    private static final float ALBUM_SCALE = 2.1f;

    public static final float DEFAULT_RADIUS_RATIO = 0.2304F;

    private Bitmap background;

    Bitmap albumBitmap;

    private Paint paint;

    private TimerTask rotateTask;

    private Timer timer;

    private String albumUri;

    private Point backgroundOffset = new Point();

    private Point backgroundPivot = new Point();

    private Point albumOffset = new Point();

    private Matrix backgroundMatrix = new Matrix();

    private Matrix albumMatrix = new Matrix();

    /**
     * 0 until the first measure; loadAlbum loads nothing while it is 0.
     */
    int albumSize;

    /**
     * Angle in degrees, applied to both bitmaps about backgroundPivot.
     */
    float rotation = 0.0F;

    public RecordView(Context context) {
        super(context);
        initPaint();
    }

    public RecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void stopTimers() {
        if (rotateTask != null) {
            rotateTask.cancel();
            rotateTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private void ensureBackground() {
        if (background == null) {
            // Decoded only at the first measure, so later width changes keep the first size;
            // onMeasure lays out from the decoded bitmap's real width, not from the requested
            // side.
            int widthAndHeight = (int) (getMeasuredWidth() / BG_SCALE);
            this.background = ImageLoader.decodeSampledBitmap(getResources(), R.mipmap.cd_bg,
                    widthAndHeight, widthAndHeight);
        }
    }

    private void loadAlbum() {
        // With albumSize still 0, a setAlbumUri before measuring loads nothing; onMeasure loads
        // the stored uri afterwards.
        if (albumSize != 0) {
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.dontAnimate();
            // Sized to albumSize so the cover fills the square placed by albumOffset.
            options.override(albumSize, albumSize);
            Glide.with(this)
                    .asBitmap()
                    .load(albumUri)
                    .apply(options)
                    .into(new BitmapTarget(this));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // setRotate resets the matrix, and preTranslate makes the offset apply first, so the
        // bitmap is moved into place and then turned about the disc center.
        backgroundMatrix.setRotate(rotation, backgroundPivot.x, backgroundPivot.y);
        backgroundMatrix.preTranslate(backgroundOffset.x, backgroundOffset.y);
        canvas.drawBitmap(background, backgroundMatrix, paint);
        if (albumBitmap != null) {
            // Same pivot as the background so the cover turns with the disc.
            albumMatrix.setRotate(rotation, backgroundPivot.x, backgroundPivot.y);
            albumMatrix.preTranslate(albumOffset.x, albumOffset.y);
            canvas.drawBitmap(albumBitmap, albumMatrix, paint);
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int center = width / 2;
        ensureBackground();
        int bgDelta = background.getWidth() / 2;
        // Disc top is a margin of width/17.052 dip converted to px, plus half of width/1.3, minus
        // half the background, which puts the disc center at that margin plus (width/1.3)/2; for
        // width 1080 that half is 415.
        int top = DensityUtils.dip2px(getContext(), width / 17.052f)
                + (int) (width / 1.3F) / 2 - bgDelta;
        backgroundOffset.set(center - bgDelta, top);
        // Pivot is the disc center: horizontally centered and half the background below the top.
        backgroundPivot.set(center, top + bgDelta);
        albumSize = (int) (width / ALBUM_SCALE);
        int albumDelta = albumSize / 2;
        // Cover centered on the same pivot; albumSize 514 gives albumDelta 257, so the cover
        // starts 257px left of and above the pivot.
        albumOffset.set(center - albumDelta, top + bgDelta - albumDelta);
        // Runs on every measure pass, so Glide is asked again each time the view is measured.
        loadAlbum();
    }

    public void setAlbumUri(String uri) {
        this.albumUri = uri;
        loadAlbum();
    }

    public void stopRotation() {
        // Cancels the task and the timer; rotation is not reset here, so a later start goes on
        // from the current angle.
        stopTimers();
    }

    public void startRotation() {
        // Cancels any earlier task first, so repeated starts leave one timer running.
        stopTimers();
        rotateTask = new RotateTask(this);
        timer = new Timer();
        // Runs on the Timer's own thread rather than the UI thread, with no first delay and a 16
        // ms period, about 60 runs a second.
        timer.schedule(rotateTask, 0, 16);
    }

}
