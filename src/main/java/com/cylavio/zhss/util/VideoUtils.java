/*
 * A static wrapper over the JZVD player. Every set-up call ends in setUp with the inline screen
 * mode. Every release call compares the row's player with Jzvd.CURRENT_JZVD, the library's static
 * reference to the active player. A row typically calls a set-up method when it is bound and a
 * release method when it leaves the screen.
 */
package com.cylavio.zhss.util;

import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.util.List;

/**
 * Sets up the inline JZVD players and releases the playing one when its row leaves the screen.
 * The set-up names and the release names are each one call.
 */
public class VideoUtils {

    // ==================== Set up ====================

    public static void setUp(JzvdStd jzvdStd, String url, String title) {
        // SCREEN_NORMAL sets the player up inline in its row and not in fullscreen.
        jzvdStd.setUp(url, title, Jzvd.SCREEN_NORMAL);
    }

    public static void setUpVideo(JzvdStd jzvdStd, String url, String title) {
        setUp(jzvdStd, url, title);
    }

    public static void setVideo(JzvdStd jzvdStd, String url, String title) {
        setUp(jzvdStd, url, title);
    }

    /**
     * The first video of the list is played; its resource id is turned into a proxy URL. An empty
     * list leaves the player as it is.
     */
    public static void setUpVideo(JzvdStd jzvdStd, List<String> videos, String title) {
        // A null list is treated like an empty one, and any videos after the first are ignored.
        if (videos != null && videos.size() > 0) {
            setUp(jzvdStd, ImageUrlUtil.resourceUrl(videos.get(0)), title);
        }
    }

    public static void setupPlayer(JzvdStd jzvdStd, List<String> videos, String title) {
        setUpVideo(jzvdStd, videos, title);
    }

    // ==================== Release ====================

    /**
     * Stops playback when the player with this id inside the view is the one playing.
     */
    public static void releaseVideo(View view, int playerId) {
        // findViewById searches the view and its descendants and gives null when the row has no
        // such player.
        View player = view.findViewById(playerId);
        // The reference check means that scrolling away a row that is not playing leaves another
        // row's video running. releaseAllVideos itself stops every player, not only this one.
        if (player != null && player == Jzvd.CURRENT_JZVD) {
            Jzvd.releaseAllVideos();
        }
    }

    public static void release(View view, int playerId) {
        releaseVideo(view, playerId);
    }

    public static void releaseVideoView(View view, int playerId) {
        releaseVideo(view, playerId);
    }

    public static void onViewDetached(View view, int playerId) {
        releaseVideo(view, playerId);
    }
}
