/*
 * Wraps another item decoration, by default a DividerItemDecoration, for item offsets and
 * background drawing, and draws a pinned section header on top of a RecyclerView whose adapter is
 * a GroupRecycleViewAdapter. On each draw pass onDrawOver finds the nearest header at or above the
 * first visible child. It creates and binds a new view holder for it through the adapter, measures
 * it with layoutHeader and draws it at the top. When the next header comes within the header's
 * height, the pinned one is pushed up. The drawn area and header position are kept for
 * getHeaderRect and getStickyPosition.
 */
package com.cylavio.zhss.view.stickyRecycleView;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration implements StickyHeaderProvider {

    /**
     * 被包装的ItemDecoration,负责条目偏移和底层绘制
     */
    private RecyclerView.ItemDecoration delegate;

    /**
     * Leaves delegate null, so offsets and onDraw fall back to the base ItemDecoration.
     */
    public StickyHeaderItemDecoration() {

    }

    public final static int ALIGN_START = 0;
    public final static int ALIGN_END = 1;

    /**
     * Stays -1 until the first draw over a grouped adapter, and after that holds the header
     * position or NO_POSITION.
     */
    private int stickyPosition = -1;

    /**
     * Null when no header is pinned; otherwise one instance is reused and reset on each draw.
     */
    private android.graphics.Rect headerRect = null;

    public StickyHeaderItemDecoration(android.content.Context context, int orientation) {
        delegate = new DividerItemDecoration(context, orientation);
    }

    public StickyHeaderItemDecoration(RecyclerView.ItemDecoration delegate) {
        this.delegate = delegate;
    }

    /**
     * Walks back from position to the closest header. With headers at 0 and 5, position 7 gives 5,
     * and -1 skips the loop and gives NO_POSITION.
     */
    private int findHeaderPosition(int position, GroupRecycleViewAdapter adapter) {
        while (position >= 0) {
            if (adapter.isSectionHeader(position)) {
                return position;
            }
            position--;
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public android.graphics.Rect getHeaderRect() {
        return headerRect;
    }

    @Override
    public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (delegate != null) {
            delegate.getItemOffsets(outRect, view, parent, state);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(@NonNull android.graphics.Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (delegate != null) {
            delegate.onDraw(c, parent, state);
        } else {
            super.onDraw(c, parent, state);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        //先判断是否是GroupRecycleViewAdapter
        if (parent.getAdapter() instanceof GroupRecycleViewAdapter && parent.getChildCount() > 0) {
            GroupRecycleViewAdapter sectionedAdapter = (GroupRecycleViewAdapter) parent.getAdapter();

            int topChildPosition;
            // Child 0 is the topmost laid-out child, so its adapter position decides which
            // section's header is pinned.
            topChildPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
            int sectionPosition = findHeaderPosition(topChildPosition, sectionedAdapter);
            // Updated even when no header is found, so getStickyPosition then reports NO_POSITION.
            stickyPosition = sectionPosition;
            if (sectionPosition != RecyclerView.NO_POSITION) {
                // A new holder is created and bound on every draw pass and is never added to the
                // RecyclerView, so it must be measured and laid out here before it can be drawn.
                RecyclerView.ViewHolder viewHolder = sectionedAdapter.onCreateViewHolder(parent, sectionedAdapter
                        .getItemType(sectionPosition));
                sectionedAdapter.onBindViewHolder(viewHolder, sectionPosition);
                View header = viewHolder.itemView;
                layoutHeader(header, parent);
                //默认粘性头部相对于父布局的上下左右边距都是0
                int left = 0;
                int top = 0;
                //处理多个粘性头部
                for (int i = 0; i < parent.getChildCount(); i++) {
                    //取出child的位置
                    int itemPosition = parent.getChildAdapterPosition(parent.getChildAt(i));
                    // Any visible header that is partly below the top edge may push the pinned one
                    // up.
                    if (sectionedAdapter.isSectionHeader(itemPosition)) {
                        //判断下一个Group的头部视图与前一个头部的顶部位置
                        int bottom = parent.getChildAt(i).getTop();
                        //下一个头部进入粘性头部范围内时,把粘性头部向上推
                        if (bottom < header.getHeight() && bottom > 0) {
                            // With a header 100 high and the next header's top at 40, top becomes
                            // -60, so only the lower 40 pixels of the pinned header show.
                            top = bottom - header.getHeight();
                        }
                    }
                }
                int saveCount = canvas.save();
                // The margins come from the holder's layout params, so a header view without them
                // fails here.
                RecyclerView.MarginLayoutParams lp = (RecyclerView.LayoutParams) header.getLayoutParams();
                if (lp == null) {
                    throw new NullPointerException("PinnedHeaderItemDecoration");
                }

                // top is 0 or negative, so the header only moves up, never down.
                canvas.translate(lp.leftMargin, top);
                // Clipping uses the translated coordinates, so it bounds exactly the header's
                // measured size.
                canvas.clipRect(left, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
                //把粘性头部view绘制到真实的头部View上
                header.draw(canvas);
                // Restores the canvas so later drawing is not shifted or clipped.
                canvas.restoreToCount(saveCount);
                if (headerRect == null) {
                    headerRect = new android.graphics.Rect();
                }
                // The height shrinks as the header is pushed up; with height 100 and top -60 the
                // rect is 40 high.
                headerRect.set(left, 0, header.getMeasuredWidth(), header.getMeasuredHeight() + top);
            } else {
                // Cleared when no header lies above the top child.
                headerRect = null;
            }

        }
    }


    /**
     * @param header 粘性头部View的宽高信息,在这里头部View是我们自定义的ViewHolder的itemView
     * @param parent RecyclerView
     */
    private void layoutHeader(View header, RecyclerView parent) {
        //如果这个View调用过layout就不处理了
        if (header.isLayoutRequested()) {
            // A newly created header still has a layout request pending, so it is measured and
            // laid out here. A view that has already been laid out is left as it is.
            RecyclerView.MarginLayoutParams lp = (RecyclerView.LayoutParams) header.getLayoutParams();
            if (lp == null) {
                throw new NullPointerException("PinnedHeaderItemDecoration");
            }
            //设置View的初始化宽高,去掉左右边距的值
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth() - lp.leftMargin - lp.rightMargin,
                    View.MeasureSpec.EXACTLY);
            // Width is exact: the parent's measured width minus both side margins, for example
            // 1080 - 16 - 16 = 1048.
            int heightSpec;
            // Only a fixed positive height is enforced. Wrap-content and match-parent values are
            // not positive, so they get an unspecified height and the content decides.
            if (lp.height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            //给粘性头部view测量宽高值
            header.measure(widthSpec, heightSpec);
            //给header设置初始化位置
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }

    }

    @Override
    public int getStickyPosition(){
        return stickyPosition;
    }
}
