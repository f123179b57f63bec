/*
 * Lets a RecyclerView nest inside another scrolling parent. On touch down it asks the parent not
 * to intercept, and it hands the gesture back when a move is more horizontal than vertical or the
 * finger lifts. lastX and lastY hold the previous event's position, so each move is compared with
 * the one before it.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * describe：解决recyclerview嵌套recyclerview滑动冲突
 */

public class NestRecyclerView extends RecyclerView{

    private int lastX = 0;
    private int lastY = 0;
    private static final String TAG = "MyRecyclerView";


    public NestRecyclerView(Context context) {
        this(context,null);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The coordinates are relative to this view and truncated to whole pixels.
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int action = ev.getAction();

        switch(action){
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // For example, a move of 12px across and 5px down releases the parent; only a new
                // ACTION_DOWN blocks it again.
                if(Math.abs(deltaX) > Math.abs(deltaY)){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // These are updated on every event, including the down, so the first move is measured from
        // the touch-down point.
        lastX = x;
        lastY = y;
        // The parent request affects only interception; the event still goes through
        // RecyclerView's normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

}
