/*
 * RecyclerView item decoration that reserves space below each item and draws a divider there. The
 * divider is the theme's listDivider drawable, a given drawable resource, or a solid color paint.
 * The constructors choose the source and the thickness; getItemOffsets reserves the space, and
 * onDraw picks a drawing method by orientation. drawVertical paints strips to the right of each
 * child over the parent's height, and drawHorizontal paints strips below each child except the
 * last. With the color constructor the theme drawable is still set, so both it and the colored
 * rect are drawn in the same bounds.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
	private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
	private Drawable divider;//分割线类型
	/**
	 * Thickness in px, used for both the reserved offset and the drawn strip.
	 */
	private int dividerHeight = 2;// 默认分割线高度为2px
	private int orientation;
	private Paint dividerPaint;

	/**
	 * 默认分割线：高度为2px
	 */
	public RecyclerViewDivider(Context context, int orientation) {
		// Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted; any other value throws.
		if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
			throw new IllegalArgumentException("请输入正确的参数！");
		}
		this.orientation = orientation;

		// Reads android:listDivider from the context's theme; the TypedArray is recycled once the
		// drawable is taken.
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		divider = a.getDrawable(0);
		a.recycle();
	}

	/**
	 * 自定义分割线
	 *
	 * @param orientation   列表方向
	 * @param drawableResid 分割线图片
	 */
	public RecyclerViewDivider(Context context, int orientation, int drawableResid) {
		this(context, orientation);
		// Replaces the theme drawable set by the delegated constructor.
		divider = ContextCompat.getDrawable(context, drawableResid);
		// Drawable.getIntrinsicHeight returns -1 for drawables without a fixed height; the default
		// height is kept in that case.
		if (divider.getIntrinsicHeight() > 0) {
			dividerHeight = divider.getIntrinsicHeight();
		}
	}

	/**
	 * 自定义分割线
	 *
	 * @param orientation 列表方向
	 * @param height      分割线高度
	 * @param color       分割线颜色
	 */
	public RecyclerViewDivider(Context context, int orientation, int height, int color) {
		this(context, orientation);
		// Used as given, unlike the drawable constructor, which takes the height from the
		// drawable.
		dividerHeight = height;
		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setColor(color);
		dividerPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Every item, the last included, gets dividerHeight of space at its bottom and none on the
		// other sides.
		outRect.set(0, 0, 0, dividerHeight);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		// Any value but VERTICAL reaches drawHorizontal; the constructor allows only HORIZONTAL as
		// the other one.
		if (orientation == LinearLayoutManager.VERTICAL) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	private void drawVertical(Canvas c, RecyclerView parent) {
		// Each strip spans the parent's height inside its vertical padding.
		final int top = parent.getPaddingTop();
		final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

		final int childSize = parent.getChildCount();
		for (int i = 0; i < childSize; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
			// A child ending at x=300 with right margin 8 and dividerHeight 2 gets a strip from x
			// 308 to 310.
			final int left = child.getRight() + layoutParams.rightMargin;
			final int right = left + dividerHeight;
			if (divider != null) {
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
			if (dividerPaint != null) {
				c.drawRect(left, top, right, bottom, dividerPaint);
			}
		}
	}

	private void drawHorizontal(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		// Each strip spans the parent's width inside its horizontal padding.
		final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

		final int childSize = parent.getChildCount();
		for (int i = 0; i < childSize; i++) {
			final View child = parent.getChildAt(i);
			// no divider after the last item
			if (i == childSize - 1) {
				return;
			}
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
			// A child with bottom 200, margin 0 and dividerHeight 2 gets a strip from y 200 to
			// 202, inside the space getItemOffsets reserved.
			final int top = child.getBottom() + layoutParams.bottomMargin;
			final int bottom = top + dividerHeight;
			if (divider != null) {
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
			if (dividerPaint != null) {
				c.drawRect(left, top, right, bottom, dividerPaint);
			}
		}
	}
}
