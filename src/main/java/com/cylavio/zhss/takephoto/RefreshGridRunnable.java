/*
 * Redraws the grid for the activity's current folder once an image scan ends, running on the UI
 * thread.
 */
package com.cylavio.zhss.takephoto;

class RefreshGridRunnable implements Runnable {
    ImageScanTask task;

    RefreshGridRunnable(ImageScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.refreshGrid(task.activity.currentFolder);
    }
}
