/*
 * Reads and writes channel rows in ChannelTable through the single database handle that
 * DatabaseHelper opens. add inserts one row, while query (filtered by the enable flag) and
 * queryAll (every row) each turn rows into ChannelEntity objects. Columns are read by fixed
 * positions from ChannelTable, so those indexes must keep matching the column order of its
 * CREATE_TABLE statement.
 */
package com.cylavio.zhss.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cylavio.zhss.bean.ChannelEntity;

import java.util.ArrayList;
import java.util.List;

public class ChannelDao {
    private SQLiteDatabase db;

    /**
     * Caches the shared handle once, so a later DatabaseHelper.closeDatabase leaves this instance
     * holding the handle it got, not a reopened one.
     */
    public ChannelDao() {
        db = DatabaseHelper.getDatabase();

    }

    //添加频道数据
    public boolean add(String channelName, String img, String amount,
                       int isEnable, int position) {
        ContentValues values = new ContentValues();
        values.put(ChannelTable.NAME, channelName);
        values.put(ChannelTable.IMG, img);
        values.put(ChannelTable.AMOUNT, amount);
        values.put(ChannelTable.IS_ENABLE, isEnable);
        values.put(ChannelTable.POSITION, position);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, which is the
        // only case reported as false.
        long insertId = db.insert(ChannelTable.TABLENAME, null, values);
        return insertId != -1;
    }

    public void updateAll(List<ChannelEntity> channels) {

    }

    //删除所有频道数据
    public boolean deleteAll() {
        int rowsAffected = db.delete(ChannelTable.TABLENAME, null, null);
        return rowsAffected != -1;
    }

    //根据是否选中查询
    public List<ChannelEntity> query(int isEnable) {
        // The flag is bound as text, so 1 becomes "1". A row stored without a flag gets the column
        // default '1' and therefore matches query(1).
        Cursor cursor = db.query(ChannelTable.TABLENAME, null, ChannelTable.IS_ENABLE + "=?",
                new String[]{isEnable + ""}, null, null, null);
        List<ChannelEntity> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            ChannelEntity entity = new ChannelEntity();
            // A null projection returns every column in table order, so the fixed indexes from
            // ChannelTable find id at 0 and the channel fields at 1 to 5.
            String channelName = cursor.getString(ChannelTable.ID_NAME);
            String img = cursor.getString(ChannelTable.ID_IMG);
            String amount = cursor.getString(ChannelTable.ID_AMOUNT);
            int isEnableResult = cursor.getInt(ChannelTable.ID_ISENABLE);
            int position = cursor.getInt(ChannelTable.ID_POSITION);
            entity.setChannelName(channelName);
            entity.setImg(img);
            entity.setAmount(amount);
            entity.setIsEnable(isEnableResult);
            entity.setPosition(position);
            results.add(entity);
        }
        cursor.close();
        return results;
    }

    //查询所有频道数据
    public List<ChannelEntity> queryAll() {
        // No ordering clause is given, so SQLite decides the row order.
        Cursor cursor = db.query(ChannelTable.TABLENAME, null, null,
                null, null, null, null);
        List<ChannelEntity> results = new ArrayList<>();
        while (cursor.moveToNext()) {
            ChannelEntity entity = new ChannelEntity();
            String channelName = cursor.getString(ChannelTable.ID_NAME);
            String img = cursor.getString(ChannelTable.ID_IMG);
            String amount = cursor.getString(ChannelTable.ID_AMOUNT);
            int isEnableResult = cursor.getInt(ChannelTable.ID_ISENABLE);
            int position = cursor.getInt(ChannelTable.ID_POSITION);
            entity.setChannelName(channelName);
            entity.setImg(img);
            entity.setAmount(amount);
            entity.setIsEnable(isEnableResult);
            entity.setPosition(position);
            results.add(entity);
        }
        cursor.close();
        return results;
    }

}
