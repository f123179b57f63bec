/*
 * Handles a click on a channel item in a GridLayoutManager RecyclerView. It computes where the
 * item should land relative to the view at position myChannelItems.size(), picks animateToMy or
 * animateToMore on the adapter, then starts the move animation to those coordinates. If that view
 * isn't attached, it only calls animateToMore.
 */
package com.cylavio.zhss.channel;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class ItemClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final ViewGroup container;
    final ChannelAdapter.ItemViewHolder holder;

    ItemClickListener(ChannelAdapter adapter, ViewGroup container, ChannelAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.container = container;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        RecyclerView mRecyclerView = (RecyclerView) container;
        RecyclerView.LayoutManager mLayoutManager = mRecyclerView.getLayoutManager();
        int pos = holder.getAdapterPosition();
        View target = mLayoutManager.findViewByPosition(pos);
        // When no view is laid out at this position, findViewByPosition returns null and
        // indexOfChild gives -1, which takes the final else branch.
        View firstMoreItemView = mLayoutManager.findViewByPosition(adapter.myChannelItems.size() - 1 + 1);
        if (mRecyclerView.indexOfChild(firstMoreItemView) >= 0) {
            int targetX, targetY;
            int oldX = firstMoreItemView.getLeft();
            int oldY = firstMoreItemView.getTop();

            // 判断移动后当前pos位置
            int currentPos = adapter.myChannelItems.size() - 1 + 2;
            int mSpanCount = ((GridLayoutManager) mLayoutManager).getSpanCount();
            // currentPos - 1 equals myChannelItems.size(). With 4 spans and 8 items, 8 % 4 == 0,
            // so the target is the view at position 9. With 6 items, the target is one cell to the
            // right of the view at position 6.
            if ((currentPos - 1) % mSpanCount == 0) {
                View view = mLayoutManager.findViewByPosition(currentPos);
                targetX = view.getLeft();
                targetY = view.getTop();
            } else {
                targetX = oldX + firstMoreItemView.getWidth();
                targetY = oldY;
                // The y offset is corrected only when the grid shows its last item. If row 0 is
                // partly scrolled off, dy adds back the hidden part; if row 0 is fully off screen,
                // one item height is added.
                if (((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    if ((adapter.getItemCount() - 1 - adapter.myChannelItems.size() - 2) % mSpanCount == 0) {
                        if (((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition() == 0) {
                            //说明可滑动,
                            if (((GridLayoutManager) mLayoutManager).findFirstCompletelyVisibleItemPosition() != 0) {
                                int dy = -mRecyclerView.getChildAt(0).getTop() - mRecyclerView.getPaddingTop();
                                targetY += dy;
                            }
                        } else {
                            targetY += firstMoreItemView.getHeight();
                        }
                    }
                } else {
                    System.out.println("current--No");
                }
            }

            if (pos == ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition()) {
                // animateToMy is used only when the clicked item is the last visible one and
                // neither pos - myChannelItems.size() - 2 nor currentPos - 1 is a multiple of the
                // span count. Every other case uses animateToMore.
                if (((pos - adapter.myChannelItems.size() - 2) % mSpanCount != 0) && ((currentPos - 1) % mSpanCount != 0)) {
                    adapter.animateToMy(holder);
                } else {
                    adapter.animateToMore(holder);
                }
            } else {
                adapter.animateToMore(holder);
            }
            adapter.startMoveAnimation(mRecyclerView, target, targetX, targetY);
        } else {
            adapter.animateToMore(holder);
        }
    }

}
