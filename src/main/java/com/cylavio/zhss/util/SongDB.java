package com.cylavio.zhss.util;

import android.content.Context;

import com.cylavio.zhss.bean.Song;

import java.util.List;

public class SongDB {

    private static SongDB instance;
    static c.d.a.e_2 db;
    public int limit = 500;

    /**
     * Each construction replaces the shared static db, even for instances made outside
     * getInstance.
     */
    public SongDB(Context context) {
        db = c.d.a.e_2.b(context, "Zhss.db");
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static SongDB getInstance(Context context) {
        if (instance == null) {
            synchronized (SongDB.class) {
                if (instance == null) {
                    instance = new SongDB(context);
                }
            }
        }
        return instance;
    }

    /**
     * 查询该用户的所有歌曲
     */
    public List<Song> querySongs(String for_userid) {
        c.d.a.a.b.e_2 query = new c.d.a.a.b.e_2(Song.class);
        // The "userId" column name must match the one in deleteByUserId.
        return db.a(query.a("userId", for_userid));
    }


    public void saveSongForUser(Song song, String userId) {
        // The stored song carries this user id afterwards.
        song.setUserId(userId);
        db.e(song);
    }

    public void deleteByUserId(String uid) {
        c.d.a.a.b.o where = new c.d.a.a.b.o(Song.class);
        db.a(where.f("userId=?", new Object[]{uid}));
    }

    public void saveSong(Song song) {
        db.a(song);
    }
}
