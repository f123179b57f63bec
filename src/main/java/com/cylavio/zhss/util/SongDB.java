/*
 * Stores Song objects through LiteOrm in "Zhss.db", grouped by a userId field. saveSongForUser
 * stamps the id onto the song before saving, and querySongs and deleteByUserId filter on that
 * column. getInstance uses double-checked locking to create one instance from the first Context
 * passed.
 */
package com.cylavio.zhss.util;

import android.content.Context;

import com.cylavio.zhss.bean.Song;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.List;

public class SongDB {

    private static SongDB instance;
    /**
     * Static and assigned by the public constructor, so constructing any new SongDB rebinds the
     * handle used by every instance.
     */
    static LiteOrm db;
    public int limit = 500;

    public SongDB(Context context) {
        db = LiteOrm.newSingleInstance(context, "Zhss.db");
    }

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
        QueryBuilder query = new QueryBuilder(Song.class);
        return db.query(query.whereEquals("userId", for_userid));
    }


    public void saveSongForUser(Song song, String userId) {
        song.setUserId(userId);
        db.save(song);
    }

    public void deleteByUserId(String uid) {
        WhereBuilder where = new WhereBuilder(Song.class);
        // uid is bound as the "?" argument rather than joined into the SQL text.
        db.delete(where.where("userId=?", new Object[]{uid}));
    }

    public void deleteSong(Song song) {
        db.delete(song);
    }
}
