/*
 * Asks the SuperTextView to redraw through postInvalidate; TextAnimationRunnable posts it once per
 * frame.
 */
package com.cylavio.zhss.widget;

class PostInvalidateRunnable implements Runnable {

    final SuperTextView view;

    PostInvalidateRunnable(SuperTextView view2) {
        this.view = view2;
    }

    @Override
    public void run() {
        view.postInvalidate();
    }
}
