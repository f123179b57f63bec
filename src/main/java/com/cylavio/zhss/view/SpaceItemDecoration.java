/*
 * RecyclerView item decoration that puts the same pixel gap on all four sides of every item.
 */
package com.cylavio.zhss.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	private int space;

	public SpaceItemDecoration(int space){
		this.space=space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		// Neighbouring items each add their own space, so the gap between two items is 2 × space,
		// while the list edges get space once.
		outRect.top=space;
		outRect.left=space;
		outRect.right=space;
		outRect.bottom=space;
	}
}
