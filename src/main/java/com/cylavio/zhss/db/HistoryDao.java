/*
 * Stores SmartEntity records in HistoryTable and reads them back newest first through the shared
 * handle from DatabaseHelper. add copies image, key, text, message and total into the img, key,
 * name, concept and total columns, and queryAll maps them back in the same pairing. The table has
 * no unique column, so adding the same entity twice gives two rows.
 */
package com.cylavio.zhss.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cylavio.zhss.bean.SmartEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao {
    private SQLiteDatabase db;


    public HistoryDao() {
        db = DatabaseHelper.getDatabase();
    }

    //添加数据
    public boolean add(SmartEntity entity) {
        ContentValues values = new ContentValues();
        values.put(HistoryTable.IMG, entity.getImage());
        values.put(HistoryTable.KEY, entity.getKey());
        values.put(HistoryTable.NAME, entity.getText());
        values.put(HistoryTable.CONCEPT, entity.getMessage());
        values.put(HistoryTable.TOTAL, entity.getTotal());
        long insertId = db.insert(HistoryTable.TABLENAME, null, values);
        return insertId != -1;
    }

    //删除所有数据
    public boolean deleteAll() {
        int rowsAffected = db.delete(HistoryTable.TABLENAME, null, null);
        return rowsAffected != -1;
    }

    public void deleteName(String name){
        String[] args = {name};
        // Removes every row whose name equals the given text exactly, using a bound argument;
        // nothing happens if no row matches.
        db.delete(HistoryTable.TABLENAME,HistoryTable.NAME+"=?",args);
    }

    //查询所有数据
    public List<SmartEntity> queryAll() {
        // Ordering by id descending returns the row with the highest id first, which is normally
        // the latest insert.
        Cursor cursor = db.query(HistoryTable.TABLENAME, null, null,
                null, null, null, "id desc");
        List<SmartEntity> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            SmartEntity entity = new SmartEntity();
            String img = cursor.getString(HistoryTable.ID_IMG);
            String name = cursor.getString(HistoryTable.ID_NAME);
            String key = cursor.getString(HistoryTable.ID_KEY);
            String concept = cursor.getString(HistoryTable.ID_CONCEPT);
            int total = cursor.getInt(HistoryTable.ID_TOTAL);
            entity.setImage(img);
            entity.setText(name);
            entity.setKey(key);
            entity.setMessage(concept);
            entity.setTotal(total);
            results.add(entity);
        }
        cursor.close();
        return results;
    }
}
