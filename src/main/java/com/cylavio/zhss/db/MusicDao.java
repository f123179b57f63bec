/*
 * Keeps a list of MusicEntity tracks in MusicTable, identified by their key. add and addList
 * insert rows, and because key is unique with replace on conflict, inserting an existing key
 * replaces the old row under a new id. queryAll returns tracks by id descending, so a re-added
 * track moves to the front.
 */
package com.cylavio.zhss.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cylavio.zhss.bean.MusicEntity;

import java.util.ArrayList;
import java.util.List;

public class MusicDao {
    /**
     * Built when the class loads, which opens the database through DatabaseHelper at that moment,
     * so BaseApp.getInstance() must already supply a context.
     */
    private static MusicDao mInstance = new MusicDao();
    private SQLiteDatabase db;

    public MusicDao() {
        db = DatabaseHelper.getDatabase();
    }

    public static MusicDao getInstance() {
        if (mInstance == null) {
            mInstance = new MusicDao();
        }
        return mInstance;
    }

    public boolean add(MusicEntity entity) {
        ContentValues values = new ContentValues();
        values.put(MusicTable.KEY, entity.getKey());
        values.put(MusicTable.TITLE, entity.getTitle());
        values.put(MusicTable.IMAGE_URL, entity.getImageUrl());
        values.put(MusicTable.VIDEO_URL, entity.getAudioUrl());
        values.put(MusicTable.AUTHOR_NAME, entity.getAuthorName());
        // The boolean is stored as 1 or 0 in the integer column, and queryAll turns it back with
        // isChange == 1.
        values.put(MusicTable.IS_CHANGE, entity.isChange());
        long insertId = db.insert(MusicTable.TABLE_NAME, null, values);
        return insertId != -1;
    }


    public void addList(List<MusicEntity> list) {
        for (MusicEntity entity : list) {
            // Each row is inserted on its own with no transaction, and add's result is ignored, so
            // a failed insert is skipped silently.
            add(entity);
        }
    }

    public void delete(String key) {
        try {
            String sql = MusicTable.buildDeleteByKey(key);
            // Any SQL error is printed and swallowed, so the caller gets no signal of failure.
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean deleteAll() {
        int rowsAffected = db.delete(MusicTable.TABLE_NAME, null, null);
        return rowsAffected != -1;
    }

    public List<MusicEntity> queryAll() {
        Cursor cursor = db.query(MusicTable.TABLE_NAME, null, null,
                null, null, null, "id desc");
        List<MusicEntity> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            MusicEntity entity = new MusicEntity();
            String key = cursor.getString(MusicTable.ID_KEY);
            String name = cursor.getString(MusicTable.ID_TITLE);
            String image = cursor.getString(MusicTable.ID_IMAGE_URL);
            String concept = cursor.getString(MusicTable.ID_VIDEO_URL);
            String authorName = cursor.getString(MusicTable.ID_AUTHOR_NAME);
            int isChange = cursor.getInt(MusicTable.ID_IS_CHANGE);

            entity.setKey(key);
            entity.setTitle(name);
            entity.setImageUrl(image);
            entity.setAudioUrl(concept);
            entity.setAuthorName(authorName);
            entity.setChange(isChange == 1);

            results.add(entity);
        }
        cursor.close();
        return results;
    }
}
