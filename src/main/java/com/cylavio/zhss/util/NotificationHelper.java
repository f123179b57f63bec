/*
 * Builds and updates the single music-player notification. Every action is a broadcast
 * PendingIntent limited to this package. showNotification stores the NotificationManager in a
 * static field and cancelNotification reuses it, so a cancel before any show does nothing. Posting
 * again with the same id replaces the earlier notification in place, which is how the play and
 * pause state is refreshed.
 */
package com.cylavio.zhss.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.Song;

/**
 * The music player's notification. Its buttons send the broadcasts that
 * manager.impl.PlayerActionReceiver handles (previous, play/pause, next, close).
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "music_player";
    /**
     * A fixed id, so each show replaces the same notification and cancel removes it.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Set only by showNotification and null until its first call.
     */
    private static NotificationManager notificationManager;

    /**
     * Shows or updates the notification for the song. While playing, the middle button pauses
     * and the notification cannot be swiped away; while paused, the button plays.
     */
    public static void showNotification(Context context, Song song, boolean playing) {
        Context appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on. Creating a channel again with the same id does not add a
        // second one, so doing it on every update keeps a single channel.
        if (Build.VERSION.SDK_INT >= 26) {
            // Low importance posts the notification without sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "音乐播放", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        // Only the play/pause action gets an icon; the others pass 0. The middle label and icon
        // follow the playing flag.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(song.getTitle())
                .setContentText(song.getArtist_name())
                .setShowWhen(false)
                .setOngoing(playing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(0, "上一首", actionIntent(appContext, "com.cylavio.zhss.ACTION_PREVIOUS", 1))
                .addAction(playing ? R.mipmap.icon_pause : R.mipmap.icon_play, playing ? "暂停" : "播放",
                        actionIntent(appContext, "com.cylavio.zhss.ACTION_PLAY", 2))
                .addAction(0, "下一首", actionIntent(appContext, "com.cylavio.zhss.ACTION_NEXT", 3))
                .addAction(0, "关闭", actionIntent(appContext, "com.cylavio.zhss.ACTION_CLOSE", 4));
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public static void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    private static PendingIntent actionIntent(Context context, String action, int requestCode) {
        Intent intent = new Intent(action);
        // Setting the package keeps the broadcast inside this app, so only its own receiver gets
        // it.
        intent.setPackage(context.getPackageName());
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates it. FLAG_IMMUTABLE keeps
        // the sender's intent from being changed.
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
