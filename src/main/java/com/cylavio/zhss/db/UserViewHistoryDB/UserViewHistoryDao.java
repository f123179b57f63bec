/*
 * Stores and reads user view-history records in an SQLite table, using a database handle from
 * DatabaseHelper and the column names and positions defined in UserViewHistoryTable. add copies a
 * UserBehavior's fields into a row, inserts it, then raises a history-size counter kept by
 * UserManager. queryAll reads every row back newest-first by id. deleteAll empties the table.
 */
package com.cylavio.zhss.db.UserViewHistoryDB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cylavio.zhss.bean.UserBehavior;
import com.cylavio.zhss.db.DatabaseHelper;
import com.cylavio.zhss.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class UserViewHistoryDao {

    /**
     * The handle is fetched once, when the DAO is constructed, and every method shares it.
     */
    private SQLiteDatabase db = DatabaseHelper.getDatabase();

    public boolean add(UserBehavior userBehavior) {
        ContentValues values = new ContentValues();
        values.put(UserViewHistoryTable.OBJ_KEY, userBehavior.obj_key);
        values.put(UserViewHistoryTable.CONCEPT_NAME, userBehavior.concept_name);
        values.put(UserViewHistoryTable.START_TIME, userBehavior.start_time);
        values.put(UserViewHistoryTable.END_TIME, userBehavior.end_time);
        values.put(UserViewHistoryTable.FRONT_TYPE, userBehavior.front_type);
        values.put(UserViewHistoryTable.LIKE, userBehavior.likes);
        values.put(UserViewHistoryTable.COLLECTION, userBehavior.collection);
        values.put(UserViewHistoryTable.FORWARD, userBehavior.forward);
        values.put(UserViewHistoryTable.COMMENT, userBehavior.comment);
        // insert returns the new row id, or -1 if the row could not be written; id is left out, so
        // SQLite assigns it.
        long count = db.insert(UserViewHistoryTable.TABLENAME, null, values);
        // This runs whatever the insert returned, so the counter advances on each call to add.
        setSizeData();
        return count != -1;
    }

    public boolean deleteAll() {
        // A null where clause removes every row; the return value is the number of rows deleted.
        long count = db.delete(UserViewHistoryTable.TABLENAME, null, null);
        return count != -1;
    }

    public List<UserBehavior> queryAll() {
        // A null projection selects all columns in table order, which the ID_* positions below
        // depend on; "id desc" puts the most recently inserted rows first.
        Cursor cursor = db.query(UserViewHistoryTable.TABLENAME, null, null, null, null,null,UserViewHistoryTable.ID+" desc");
        List<UserBehavior> userBehaviorList = new ArrayList<>();
        while (cursor.moveToNext()) {
            UserBehavior userBehavior = new UserBehavior();
            userBehavior.obj_key = (cursor.getString(UserViewHistoryTable.ID_OBJ_KEY));
            userBehavior.concept_name = cursor.getString(UserViewHistoryTable.ID_CONCEPT_NAME);
            userBehavior.start_time = cursor.getInt(UserViewHistoryTable.ID_START_TIME);
            userBehavior.end_time = cursor.getInt(UserViewHistoryTable.ID_END_TIME);
            userBehavior.front_type = cursor.getString(UserViewHistoryTable.ID_FRONT_TYPE);
            userBehavior.likes = cursor.getInt(UserViewHistoryTable.ID_LIKE);
            userBehavior.collection = cursor.getInt(UserViewHistoryTable.ID_COLLECTION);
            userBehavior.forward = cursor.getInt(UserViewHistoryTable.ID_FORWARD);
            userBehavior.comment = cursor.getInt(UserViewHistoryTable.ID_COMMENT);
            userBehaviorList.add(userBehavior);
        }
        cursor.close();
        return userBehaviorList;
    }


  /**
   * Reads UserManager's stored history size, adds one and writes it back; add calls this after
   * each insert.
   */
  public void setSizeData(){
      int size= UserManager.getInstance().getHistorySize()+1;
      UserManager.getInstance().setHistorySize(size);
    }

}
