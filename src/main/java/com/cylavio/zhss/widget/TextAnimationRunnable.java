/*
 * Runs SuperTextView's animation loop, posting its invalidate runnable each frame while animating
 * is true. It then clears animThread and calls startAnim if a restart is pending.
 */
package com.cylavio.zhss.widget;

class TextAnimationRunnable implements Runnable {

    final SuperTextView view;

    TextAnimationRunnable(SuperTextView view2) {
        this.view = view2;
    }

    @Override
    public void run() {
        while (view.animating) {
            synchronized (view.invalidateRunnable) {
                view.post(view.invalidateRunnable);
            }
            try {
                // Integer division: a frameRate of 60 gives 16 ms, and 0 throws
                // ArithmeticException.
                Thread.sleep(1000 / view.frameRate);
            } catch (InterruptedException e) {
                e.printStackTrace();
                view.animating = false;
            }
        }
        view.animThread = null;
        if (view.restartPending) {
            view.startAnim();
        }
    }
}
