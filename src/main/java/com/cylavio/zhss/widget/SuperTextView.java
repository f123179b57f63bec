/*
 * Holds the state for a background redraw loop: startAnim creates a thread around a
 * TextAnimationRunnable that is given this view, and invalidateRunnable is one reusable task built
 * over this view.
 */
package com.cylavio.zhss.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can redraw itself frameRate times a second from a background thread while
 * animating.
 */
public class SuperTextView extends TextView {
    /**
     * Volatile because the frame thread reads these flags while the UI thread sets them.
     */
    volatile boolean animating;
    volatile boolean restartPending;
    int frameRate = 60;
    Thread animThread;
    final Runnable invalidateRunnable = new PostInvalidateRunnable(this);

    public enum DrawableMode {
        LEFT, TOP, RIGHT, BOTTOM, CENTER, FILL, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
    }

    public enum GradientDirection {
        TOP_TO_BOTTOM, BOTTOM_TO_TOP, LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the frame thread. If the previous thread is still winding down, it restarts the
     * animation itself once it has finished.
     */
    public void startAnim() {
        // Already running, so a second call does nothing.
        if (animating) {
            return;
        }
        // A thread still exists although animating is false, so only the restart flag is set and
        // no second thread is started.
        if (animThread != null) {
            restartPending = true;
            return;
        }
        restartPending = false;
        animating = true;
        animThread = new Thread(new TextAnimationRunnable(this));
        animThread.start();
    }
}
