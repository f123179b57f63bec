/*
 * Handles a load-more request from the image adapter by scheduling a LoadMoreTask one second later
 * on the recycler view. The task reads these four fields to grow the answer adapter's window and
 * to tell the image adapter whether anything remains.
 */
package com.cylavio.zhss.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.view.NestRecyclerView;

class AnswerLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final AnswerAdapter adapter;
    final NestRecyclerView recyclerView;
    /**
     * The count that the task compares the grown itemLimit against to decide whether loading is
     * finished.
     */
    final int position;
    final AnswerHaveImageAdapter imageAdapter;

    AnswerLoadMoreListener(AnswerAdapter adapter, NestRecyclerView recyclerView, int position, AnswerHaveImageAdapter imageAdapter) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.position = position;
        this.imageAdapter = imageAdapter;
    }

    @Override
    public void onLoadMoreRequested() {
        // View.postDelayed runs the task on the UI thread after 1000 ms, so the task can touch the
        // adapters directly.
        this.recyclerView.postDelayed(new LoadMoreTask(this), 1000);
    }
}
