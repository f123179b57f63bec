/*
 * Parses the similar-objects API response into at most ten Song objects and installs them through
 * setPlaylist, which saves them to the store and reloads the list. Failures during parsing are
 * only logged, and the request lifecycle and error callbacks do nothing.
 */
package com.cylavio.zhss.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailSimilarEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Observer that turns the similar-objects response into songs
 * and sets them as the new playlist.
 */
class SimilarSongsObserver extends BaseObserver {
    final PlayListManagerImpl manager;

    SimilarSongsObserver(PlayListManagerImpl manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onSuccess(String t) {
        try {
            JSONObject result = new JSONObject(t);
            // Only a code of 1 is processed; any other code leaves the playlist untouched.
            if (result.getInt("code") == 1) {
                String object = result.optString("resultObj");
                // A missing resultObj, body or objects list makes a dereference below throw, and
                // the catch logs it.
                DetailSimilarEntity entity = JSON.parseObject(object, DetailSimilarEntity.class);
                List<DetailSimilarEntity.BodyBean.ObjectsBean> list = entity.body.objects;
                List<Song> songList = new ArrayList<>();
                for (DetailSimilarEntity.BodyBean.ObjectsBean bean : list) {
                    // Entries without a display name are skipped and do not count toward the ten.
                    if (!TextUtils.isEmpty(bean.obj_name)) {
                        Song song = new Song();
                        song.setId(StringUtils.extractAfterTag(bean.audio));
                        song.setUri(ImageUrlUtil.resourceUrl(bean.audio));
                        // Without an image the banner is not set, so loadCover gets no banner for
                        // that song.
                        if (bean.image != null && !TextUtils.isEmpty(bean.image)) {
                            song.setBanner(ImageUrlUtil.resourceUrl(bean.image));
                        }
                        song.setObj_key(bean.name);
                        song.setTitle(bean.obj_name);
                        song.setUserId(PrefsUtils.getString(manager.appContext, PrefsUtils.userId, null));
                        songList.add(song);
                        // Caps the list at ten: an 11th song is cut off as soon as it is added, so
                        // only the first ten named entries are kept.
                        if (songList.size() > 10) {
                            songList = songList.subList(0, 10);
                        }
                    }
                }
                // With an empty songList nothing is saved, and the playlist is reloaded from the
                // store unchanged.
                manager.setPlaylist(songList);
            }
        } catch (Exception e) {
            // Covers JSON errors and null parts alike; the playlist is left as it was.
            LogUtils.error(MusicPlayerManager.TAG, e.getMessage());
        }
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void onRequestStart(Disposable disposable) {
    }

    @Override
    public void onRequestError(Throwable e) {
    }
}
