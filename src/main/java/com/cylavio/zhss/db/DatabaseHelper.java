/*
 * Opens one app-wide SQLite database and hands the same writable handle to every DAO. getDatabase
 * lazily builds the singleton helper from BaseApp's context and opens the database; on first
 * creation that runs onCreate, which creates all five tables. closeDatabase closes the handle and
 * clears it, so the next getDatabase reopens it. All three static methods synchronize on the
 * class, so concurrent callers share one helper and one handle.
 */
package com.cylavio.zhss.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cylavio.zhss.base.BaseApp;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static SQLiteDatabase db;

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "Zhss";

    private static DatabaseHelper instance;

    private static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper(BaseApp.getInstance(),
                    DB_NAME, null, DB_VERSION);
        }
        return instance;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) {
            db = getInstance().getWritableDatabase();
        }
        return db;
    }

    public static synchronized void closeDatabase() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(HistoryTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(ChannelTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(MusicTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(UserTable.CREATE_TABLE);
        // The viewing-history table is created from an inline statement instead of a table class,
        // so its schema is defined only here.
        sqLiteDatabase.execSQL("create table if not exists UserViewHistoryTable(id integer primary key , obj_key text, concept_name text, start_time integer, end_time integer, front_type text, likes integer, collection integer, forward  integer, comment  integer) ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
