/*
 * Callback pair that signals when a channel drag begins and when it finishes.
 */
package com.cylavio.zhss.channel;

public interface ChannelDragCallback {
    void onDragStart();

    void onDragEnd();
}
