/*
 * Each run advances RecordView's rotation field by a fixed step, wrapping at 360 so the angle
 * stays in [0, 360) instead of growing without bound.
 */
package com.cylavio.zhss.view;

import java.util.TimerTask;

/**
 * One tick of the disc's spin: turns it a little further and asks for a redraw. It runs on the
 * timer's thread, so the redraw is posted.
 */
class RotateTask extends TimerTask {
    final RecordView recordView;

    RotateTask(RecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public void run() {
        // 0.3 degrees every 16 ms, about one turn in 20 seconds.
        recordView.rotation = (recordView.rotation + 0.3F) % 360;
        recordView.postInvalidate();
    }
}
