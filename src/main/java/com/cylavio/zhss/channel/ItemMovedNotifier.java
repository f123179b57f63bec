/*
 * Runnable that tells the adapter the item at position moved to index myChannelItems.size(), with
 * the size read when it runs, not when it is created.
 */
package com.cylavio.zhss.channel;

class ItemMovedNotifier implements Runnable {
    final ChannelAdapter adapter;
    final int position;

    ItemMovedNotifier(ChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.notifyItemMoved(position, adapter.myChannelItems.size() - 1 + 1);
    }
}
