package com.cylavio.zhss;

class DetailRelationMeasureTask implements Runnable {
    final DetailRelationFragment fragment;

    DetailRelationMeasureTask(DetailRelationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Has to run after layout, because getMeasuredHeight() returns zero before the view is
        // measured.
        fragment.scrollOffset = fragment.relationStatLabel.getMeasuredHeight();
        // notifies the fragment's handler that the height is measured
        fragment.handler.sendEmptyMessage(517);
    }
}
