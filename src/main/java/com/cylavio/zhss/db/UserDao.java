/*
 * Saves and loads user profiles in UserTable through a single UserDao instance. insertOrUpdate
 * builds a raw insert from the entity's thirteen fields with quotes escaped, and the unique
 * user_id column makes an insert for an existing id replace that row. queryUser finds a user by id
 * and maps the matching row with createUser, which reads columns by name, not by position.
 */
package com.cylavio.zhss.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.cylavio.zhss.bean.UserEntity;

public class UserDao {
    /**
     * Created when the class loads, which opens the database through DatabaseHelper then; the
     * private constructor leaves getInstance as the only way in.
     */
    private static UserDao mInstance = new UserDao();
    private SQLiteDatabase db;

    private UserDao() {
        db = DatabaseHelper.getDatabase();
    }

    public static UserDao getInstance() {
        if (mInstance == null) {
            mInstance = new UserDao();
        }
        return mInstance;
    }

    public boolean deleteAll() {
        int rowsAffected = db.delete(UserTable.TABLE_NAME, null, null);
        return rowsAffected != -1;
    }


    public void insertOrUpdate(final UserEntity user) {

        try {
            // Every value, numbers included, is wrapped in single quotes in the column order of
            // UserTable.buildInsertOrUpdateSql; integer columns turn numeric text such as '5' into
            // 5 through SQLite type affinity. A null string field is formatted as 'null', which
            // ignoreNull then turns into ''.
            String values = String
                    .format("'%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s'",
                            escape(user.getSession_id()),escape(user.getUser_id()), escape(user.getUsername()), escape(user.getAvator()), user.getTotal_integral(), user.getGrade(), escape(user.getInfo()), user.getGender(),escape(user.getBirthday()),escape(user.getProvince()),escape(user.getCity()),escape(user.getArea()),user.getUserState());
            String sql = UserTable.buildInsertOrUpdateSql(values);
            db.execSQL(sql);

        } catch (Exception e) {
            // Any failure, such as a null user or an SQL error, is only logged, so the caller
            // can't tell whether the row was written.
            Log.e("insertOrUpdate: ", e.toString());
        }
    }

    // 转义单引号，防止SQL注入
    private static String escape(String s) {
        return s == null ? null : s.replace("'", "''");
    }

    public static UserEntity createUser(Cursor cursor) {
        return createUser(cursor, null);
    }

    /**
     * Reads the row the cursor currently points at, so the caller must move the cursor onto a row
     * first. Passing an entity fills it in place instead of allocating a new one.
     */
    public static UserEntity createUser(Cursor cursor, UserEntity entity) {
        if (entity == null)
            entity = new UserEntity();
        entity.setSession_id(cursor.getString(cursor
                .getColumnIndex(UserTable.SESSION_ID)));
        entity.setUser_id(cursor.getString(cursor
                .getColumnIndex(UserTable.USER_ID)));
        entity.setUsername(cursor.getString(cursor
                .getColumnIndex(UserTable.USERNAME)));
        entity.setAvator(cursor.getString(cursor
                .getColumnIndex(UserTable.AVATAR)));
        entity.setTotal_integral(cursor.getInt(cursor
                .getColumnIndex(UserTable.TOTAL_INTEGRAL)));
        entity.setGrade(cursor.getInt(cursor
                .getColumnIndex(UserTable.GRADE)));
        entity.setInfo(cursor.getString(cursor
                .getColumnIndex(UserTable.INFO)));
        entity.setGender(cursor.getInt(cursor
                .getColumnIndex(UserTable.GENDER)));
        entity.setBirthday(cursor.getString(cursor
                .getColumnIndex(UserTable.BIRTHDAY)));
        entity.setProvince(cursor.getString(cursor
                .getColumnIndex(UserTable.PROVINCE)));
        entity.setCity(cursor.getString(cursor
                .getColumnIndex(UserTable.CITY)));
        entity.setArea(cursor.getString(cursor
                .getColumnIndex(UserTable.AREA)));
        entity.setUserState(cursor.getInt(cursor
                .getColumnIndex(UserTable.USER_STATE)));
        return entity;
    }

    public UserEntity queryUser(String user_id) {
        if (TextUtils.isEmpty(user_id))
            return null;
        Cursor cursor = null;
        try {
            cursor = db.query(UserTable.TABLE_NAME,
                    null, UserTable.USER_ID + "=?",
                    new String[]{user_id},
                    null, null, null);
            // moveToNext positions the cursor on the first row, and since user_id is unique there
            // is at most one.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                return UserDao.createUser(cursor);
            }
        } catch (Exception e) {
            Log.e("TAG_PRE_SQL", e.toString());
        } finally {
            // Closes the cursor on every path, including the early return inside the try.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return null;
    }

}
