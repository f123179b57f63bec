/*
 * Gives the rest of the app one shared music player and one shared playlist manager. Each is
 * fetched lazily from its manager's getInstance with the BaseApp application context and then
 * cached in a static field. Both getters first make sure this service is running, and only then
 * hand back the cached object.
 */
package com.cylavio.zhss.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.media.MusicPlayer;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.util.ServiceUtils;
import com.cylavio.zhss.manager.impl.MusicPlayerManager;
import com.cylavio.zhss.manager.impl.PlayListManagerImpl;

/**
 * 音乐播放服务
 */
public class MusicPlayerService extends Service {

    private static MusicPlayer player;
    private static PlaylistManager playList;

    public static MusicPlayer getMusicPlayer(Context appContext) {
        ensureServiceStarted(BaseApp.getInstance().appContext);
        if (player == null) {
            player = MusicPlayerManager.getInstance(BaseApp.getInstance().appContext);
        }
        return player;
    }

    public static PlaylistManager getPlayList(Context appContext) {
        ensureServiceStarted(BaseApp.getInstance().appContext);
        if (playList == null) {
            playList = PlayListManagerImpl.getInstance(BaseApp.getInstance().appContext);
        }
        return playList;
    }

    /**
     * The service is started only when ServiceUtils reports it is not running. Because
     * startService is asynchronous, the getters go on to return their object without waiting for
     * the service to come up.
     */
    private static void ensureServiceStarted(Context context) {
        if (!ServiceUtils.isServiceRunning(context)) {
            Intent intent = new Intent(context, MusicPlayerService.class);
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        throw new UnsupportedOperationException("Not yet implemented");
    }
}
