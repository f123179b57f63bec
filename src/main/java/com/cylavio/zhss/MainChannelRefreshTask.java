/*
 * Runnable that, when run, asks the main channel fragment to request its channel data again.
 */
package com.cylavio.zhss;

class MainChannelRefreshTask implements Runnable {
    final MainChannelFragment fragment;

    MainChannelRefreshTask(MainChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestChannelData();
    }
}
