/*
 * LinearLayout that takes the touch stream from its children once a finger moves vertically
 * farther than the system touch slop from where it went down; horizontal movement alone does not
 * trigger this check.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 纵向滑动时拦截触摸事件的LinearLayout
 */
public class DispatchViewGroup extends LinearLayout {


    public DispatchViewGroup(Context context) {
        super(context);
    }

    public DispatchViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private int downX;
    private int downY;
    /**
     * Field initializers run after the super constructor, so getContext() is already set here.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();//最小滑动距离

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the distance stable while children scroll or move.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                if (Math.abs(moveY - downY) > touchSlop) {
                    // Returning true sends later events to this layout's onTouchEvent and
                    // ACTION_CANCEL to the child.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
