/*
 * Reports that a channel item moved from one adapter position to another.
 */
package com.cylavio.zhss.channel;

/**
 * 频道拖拽监听器
 */

public interface ChannelMoveListener {
    void onItemMove(int from, int to);
}
