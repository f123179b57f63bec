/*
 * A ViewGroup that places its children in rows. onMeasure walks the visible children, starts a new
 * row where the next child would pass the available width, and records each row's height in
 * lineHeights. onLayout walks the children again with the same test and steps down by those
 * heights, so it relies on onMeasure having run with the current children. The
 * generateLayoutParams overrides give every child MarginLayoutParams, which the casts in both
 * passes rely on. Subclasses can read attributes in initAttributes and use viewWidth, viewHeight
 * and lineHeights.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylavio.zhss.adapter.BaseItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and wraps to a new row when the next child does not fit.
 * Child margins are honoured. setAdapter replaces the children with one view per adapter item.
 */
public class FlowLayout extends ViewGroup {
    /**
     * viewWidth and viewHeight hold the last measured size, kept for subclasses.
     */
    protected int viewWidth;
    protected int viewHeight;
    /** Height of each row, margins included, filled by onMeasure. */
    protected List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs inside the constructor chain before a subclass's field initializers, so an
        // override cannot rely on the subclass's initialized fields.
        initAttributes(context, attrs);
    }

    /**
     * Reads the subclass's own attributes; called once from the constructor.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
    }

    public void setAdapter(BaseItemAdapter adapter) {
        // Children from an earlier adapter are dropped first, so a second setAdapter replaces the
        // children rather than appending.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Inflating with this as parent but not attached lets the item XML's margins become
            // MarginLayoutParams. The view is added only after bindView has filled it.
            View itemView = inflater.inflate(adapter.getLayoutResId(i), this, false);
            adapter.bindView(i, itemView);
            addView(itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives no limit, so all children stay in one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        lineHeights.clear();
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured with zero used width, so each child may take the full width whatever its
            // place in the row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 lets a child wider than the row sit alone on a row instead of leaving
            // an empty row before it. With a limit of 300 and children of 120, 120 and 100, the
            // third gives 240 + 100 > 300, so row one closes at height max(h1, h2) and the third
            // child starts row two.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                lineHeights.add(lineHeight);
                widest = Math.max(widest, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is closed after the loop. With no visible children lineHeights stays empty
        // and the height is only padding.
        if (lineWidth > 0) {
            lineHeights.add(lineHeight);
            widest = Math.max(widest, lineWidth);
        }

        // EXACTLY takes the given width; otherwise the widest row plus padding is used, capped at
        // the size under AT_MOST.
        viewWidth = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            viewWidth = Math.min(viewWidth, widthSize);
        }
        viewHeight = getPaddingTop() + getPaddingBottom();
        for (int h : lineHeights) {
            viewHeight += h;
        }
        // resolveSize applies the parent's height spec, so under EXACTLY or a smaller AT_MOST the
        // view can be shorter than its rows.
        setMeasuredDimension(viewWidth, resolveSize(viewHeight, heightMeasureSpec));
    }

    /**
     * Rows beyond the measured height (e.g. past LineFlowLayout's line limit) are laid out but
     * fall outside the view and are not seen.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right content edge, in the view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // This is the same wrap test as onMeasure's, on absolute x against the right content
            // edge. The size check keeps later children on the last recorded row once the measured
            // rows run out, instead of reading past the list.
            if (x > getPaddingLeft() && x + childWidth > maxRight && line < lineHeights.size()) {
                y += lineHeights.get(line);
                line++;
                x = getPaddingLeft();
            }
            // The margins offset the child inside its slot, and x then advances by the full width,
            // margins included.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin attributes from XML are read here.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other types makes addView convert them through
        // generateLayoutParams(LayoutParams), which keeps the casts valid.
        return p instanceof MarginLayoutParams;
    }
}
