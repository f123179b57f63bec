/*
 * Shows the activity's current folder once a video scan ends, running on the UI thread.
 */
package com.cylavio.zhss.takephoto;

class ShowFolderRunnable implements Runnable {
    VideoScanTask task;

    ShowFolderRunnable(VideoScanTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.showFolder(task.activity.currentFolder);
    }
}
