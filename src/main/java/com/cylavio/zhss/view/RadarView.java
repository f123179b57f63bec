/*
 * Draws a radar chart centred in the view: a web of concentric polygons with spokes, a two-line
 * label outside each vertex, and a data polygon whose vertices sit on the same spokes at
 * value/maxValue of the radius. setDataList supplies the items and fixes the vertex count and
 * angle step. onSizeChanged fixes the radius and the centre. onDraw moves the origin to the centre
 * and calls drawGrid, drawLabels and drawPolygon in that order, so later layers paint over earlier
 * ones; nothing is drawn until a list of at least three items has been set.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.cylavio.zhss.R;

import java.util.List;

public class RadarView extends View {

    //数据个数
    private int itemCount = 6;
    //画笔
    private Paint polygonPaint;
    private Paint pointPaint;
    //网格画笔
    private Paint gridPaint;
    //文本画笔
    private Paint textPaint;
    //面积画笔
    private Paint areaPaint;
    private Paint pointBorderPaint;
    //雷达图半径
    private float radius;
    //数据集合
    private List<RadarItem> dataList;
    //数据最大值
    private float maxValue = 100;
    //每个蜘蛛丝之间的角度
    private float angleStep;

    private int viewWidth;
    private int viewHeight;
    //标签颜色
    private int textColorRes = R.color.white;

    private int gridColorRes = R.color.white;
    //区域颜色
    private int areaColorRes = R.color.white_60;

    private int pointBorderColorRes = R.color.white;

    private int polygonColorRes = R.color.color_99F8B617;

    private int pointColorRes = R.color.color_99F8B617;
    //网格线的宽度
    private float gridStrokeWidth = 0.3f;

    private float polygonStrokeWidth = 2.0f;

    /**
     * Inner dot radius in dp, drawn over the larger pointRadius dot so each vertex shows a ring of
     * pointPaint around a pointBorderPaint centre.
     */
    private float pointBorderRadius= 3.0f;

    private float pointRadius= 6.0f;

    //文本大小
    private float textSize = 13f;
    private static final String TAG = "RadarView";

    private Context context;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initPaints runs because initPaints reads its colours through this field.
        this.context = context;
        initPaints();
    }

    /**
     * Three is the fewest vertices that form a polygon; setDataList enforces the same minimum.
     */
    private boolean hasValidData() {
        return dataList != null && dataList.size() >= 3;
    }


    private void initPaints() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(context.getResources().getColor(gridColorRes));
        gridPaint.setStyle(Paint.Style.STROKE);

        areaPaint = new Paint();
        areaPaint.setAntiAlias(true);
        areaPaint.setColor(context.getResources().getColor(areaColorRes));
        areaPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(context.getResources().getColor(textColorRes));

        pointBorderPaint = new Paint();
        pointBorderPaint.setAntiAlias(true);
        pointBorderPaint.setColor(context.getResources().getColor(pointBorderColorRes));
        pointBorderPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(context.getResources().getColor(pointColorRes));
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        polygonPaint = new Paint();
        polygonPaint.setAntiAlias(true);
        polygonPaint.setColor(context.getResources().getColor(polygonColorRes));
        polygonPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Moves the origin to the centre so every helper computes coordinates relative to (0,0);
        // the int division drops half a pixel on odd sizes.
        canvas.translate(viewWidth / 2, viewHeight / 2);
        if (hasValidData()) {
            drawGrid(canvas);
            drawLabels(canvas);
            drawPolygon(canvas);
        }
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 3 dp at
        // density 2.75 gives 8.25 + 0.5 → 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so text sizes follow the user's font scale as well as screen density.
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
    private void drawGrid(Canvas canvas) {
        gridPaint.setStrokeWidth(dp2px(getContext(), gridStrokeWidth));
        Path path = new Path();
        Path tempPath = new Path();
        // Ring spacing for itemCount rings from radius 0 outward, e.g. 6 items and radius 105 give
        // rings at 0, 21, 42, 63, 84 and 105, the first being a single point.
        float r = radius / (itemCount - 1);
        for (int i = 0; i < itemCount; i++) {
            float curR = r * i;
            path.reset();
            for (int j = 0; j < itemCount; j++) {
                // Angles start half a step from straight down because x uses sin and y uses cos
                // with y growing downward; with 6 items the first vertex is at 30°, at (0.5·curR,
                // 0.866·curR).
                float x = (float) (curR * Math.sin(angleStep / 2 + angleStep * j));
                float y = (float) (curR * Math.cos(angleStep / 2 + angleStep * j));
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                //最外层时画出中心到各顶点的连线
                if (i == itemCount - 1) {
                    // Spokes are drawn only while tracing the outer ring, one from the centre to
                    // each vertex.
                    tempPath.reset();
                    tempPath.moveTo(0, 0);
                    tempPath.lineTo(x, y);
                    canvas.drawPath(tempPath, gridPaint);
                }
            }
            // Closing joins the last vertex back to the first so each ring is a full polygon.
            path.close();
            canvas.drawPath(path, gridPaint);
        }
    }


    private void drawLabels(Canvas canvas) {
        textPaint.setTextSize(sp2px(getContext(), textSize));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Full line height; labels are anchored two line heights beyond the outer ring so they
        // clear the grid.
        float textHeight = fm.descent - fm.ascent;
        for (int i = 0; i < itemCount; i++) {
            //文本的坐标
            float x = (float) ((radius + textHeight * 2) * Math.sin(angleStep / 2 + angleStep * i));
            float y = (float) ((radius + textHeight * 2) * Math.cos(angleStep / 2 + angleStep * i));


            // Labels are fetched with the same index as the angle, so list order decides which
            // spoke each label sits on.
            String dataListLabel = dataList.get(i).getLabel();
            String subLabel = dataList.get(i).getSubLabel();
            float dataLabelWidth = textPaint.measureText(dataListLabel);
            float subLabelWidth = textPaint.measureText(subLabel);

            // Subtracting half the measured width centres the text on the anchor; the 20 and 65
            // offsets are raw pixels below it that put the label and sub-label on separate lines.
            canvas.drawText(dataListLabel, x - dataLabelWidth / 2, y + 20, textPaint);
            canvas.drawText(subLabel, x - subLabelWidth / 2, y + 65, textPaint);
        }
    }

    private void drawPolygon(Canvas canvas) {
        Path path = new Path();
        //每个数据对应多边形的一个顶点
        for (int i = 0; i < itemCount; i++) {
            //计算每个顶点的坐标，并把它们连接起来
            double percent = dataList.get(i).getValue() / (double) maxValue;//百分比
            //坐标
            float x = (float) (radius * Math.sin(angleStep / 2 + angleStep * i) * percent);
            // Scaling the spoke direction by radius·percent places the vertex along its spoke,
            // e.g. value 50 with maxValue 100 lands halfway out.
            float y = (float) (radius * Math.cos(angleStep / 2 + angleStep * i) * percent);

            if (i == 0) {
                //画第一个点到这个起始点
                path.moveTo(x, y);
            } else {
                //画每两个点之间的线
                path.lineTo(x, y);
            }
            //画点
            canvas.drawCircle(x, y, dp2px(getContext(), pointRadius), pointPaint);
            // Both dots are drawn inside the loop, before the path is painted, so the area fill
            // drawn afterwards lies over them.
            canvas.drawCircle(x, y, dp2px(getContext(), pointBorderRadius), pointBorderPaint);
        }
        path.close();
        //画出多边形边框
        polygonPaint.setStrokeWidth(dp2px(getContext(), polygonStrokeWidth));
        // Forcing STROKE here overrides the FILL_AND_STROKE set in initPaints, so this pass draws
        // only the outline.
        polygonPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, polygonPaint);
        polygonPaint.setAlpha(128);
        //画该多边形区域
        areaPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The area fill is drawn after the outline, so it paints over the outline where they
        // overlap.
        canvas.drawPath(path, areaPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Math.min(h, w) / 2 is integer division before the 0.7 scale, e.g. 301×400 gives 150 ×
        // 0.7 = 105; the remaining space outside the outer ring is where drawLabels places text.
        radius = Math.min(h, w) / 2 * 0.7f;
        viewWidth = w;
        viewHeight = h;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置数据
     *
     * @param dataList 数据
     */
    public void setDataList(List<RadarItem> dataList) {
        // Rejects null or fewer than three items with an unchecked exception instead of storing a
        // list that onDraw would skip.
        if (dataList == null || dataList.size() < 3) {
            throw new RuntimeException("The number of data can not be less than 3");
        }
        // The list is kept by reference while itemCount is fixed from its size at this call.
        this.dataList = dataList;
        itemCount = this.dataList.size();
        // E.g. 5 items give 2π/5 ≈ 1.2566 rad, i.e. 72° between spokes.
        angleStep = (float) (Math.PI * 2 / itemCount);

        invalidate();
    }
}
