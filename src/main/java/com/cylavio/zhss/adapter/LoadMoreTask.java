/*
 * Runs one delayed load-more step. It grows the answer adapter's window by 40 and tells the image
 * adapter whether loading is finished.
 */
package com.cylavio.zhss.adapter;

class LoadMoreTask implements Runnable {
    final AnswerLoadMoreListener owner;

    LoadMoreTask(AnswerLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.pendingIndex += 40;
        owner.adapter.itemLimit += 40;

        // For example, with a limit of 40 and a position of 100, the new limit of 80 is not above
        // 100, so loading stays open. The next step reaches 120, which is above 100, and ends
        // loading.
        if (owner.adapter.itemLimit > owner.position) {
            owner.imageAdapter.loadMoreEnd();//将上拉加载更多处理为已全部加载
        } else {
            owner.imageAdapter.loadMoreComplete();
        }
    }
}
