// Stand-in for LiteOrm (com.litesuits.orm), an SQLite object store: an entity class maps reflectively to
// the table "<class name with _ for .>", one column per non-static, non-transient field of a simple type
// (String, numbers, boolean); a field named "id" or "_id" is the primary key. Values are bound as parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> created = new HashSet<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** Inserts the entity, or updates the row with the same primary key in place (it keeps its query position). */
    public long save(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Inserts the entity; a row with the same primary key is left as it is (returns -1). */
    public long insert(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        Class<T> claxx = qb.getQueryClass();
        SQLiteDatabase db = table(claxx);
        List<Object> args = qb.getWhereArgs();
        String[] sel = new String[args.size()];
        for (int i = 0; i < sel.length; i++) {
            sel[i] = args.get(i) == null ? null : String.valueOf(args.get(i));
        }
        ArrayList<T> list = new ArrayList<>();
        try (Cursor c = db.query(tableName(claxx), null, qb.getWhere(), sel, null, null, "rowid")) {
            List<Field> fields = fields(claxx);
            while (c.moveToNext()) {
                T item = claxx.newInstance();
                for (Field f : fields) {
                    int col = c.getColumnIndex(f.getName());
                    if (col >= 0 && !c.isNull(col)) {
                        f.set(item, read(c, col, f.getType()));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    public int delete(WhereBuilder where) {
        Class<?> claxx = where.getTableClass();
        Object[] args = where.getWhereArgs();
        String[] sel = new String[args == null ? 0 : args.length];
        for (int i = 0; i < sel.length; i++) {
            sel[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return table(claxx).delete(tableName(claxx), where.getWhere(), sel);
    }

    /** Deletes the entity's row, found by its primary key. */
    public int delete(Object entity) {
        Class<?> claxx = entity.getClass();
        try {
            for (Field f : fields(claxx)) {
                if (f.getName().equals("id") || f.getName().equals("_id")) {
                    Object id = f.get(entity);
                    return table(claxx).delete(tableName(claxx), f.getName() + "=?", new String[]{String.valueOf(id)});
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return 0;
    }

    private long write(Object entity, int conflict) {
        Class<?> claxx = entity.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(claxx)) {
                Object v = f.get(entity);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), String.valueOf(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String key = values.containsKey("id") ? "id" : values.containsKey("_id") ? "_id" : null;
        if (conflict == SQLiteDatabase.CONFLICT_REPLACE && key != null && values.get(key) != null
                && table(claxx).update(tableName(claxx), values, key + "=?", new String[]{values.getAsString(key)}) > 0) {
            return 0;
        }
        // The new rowid is returned but never written back into the entity's id field, as LiteOrm
        // does for auto-increment keys; a primitive id of 0 is stored as key 0.
        return table(claxx).insertWithOnConflict(tableName(claxx), null, values, conflict);
    }

    private synchronized SQLiteDatabase table(Class<?> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(claxx)) {
            // Only CREATE TABLE IF NOT EXISTS runs, so a field added to an existing entity gets no
            // column and is dropped on query; LiteOrm adds new columns.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(claxx)).append(" (");
            List<Field> fields = fields(claxx);
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                // Column names are always the field names, and annotations such as column or table
                // names are ignored, unlike LiteOrm.
                sql.append(i == 0 ? "" : ", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                if (f.getName().equals("id") || f.getName().equals("_id")) {
                    sql.append(" PRIMARY KEY");
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String tableName(Class<?> claxx) {
        return claxx.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> fields(Class<?> claxx) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Fields of any other type are silently left out of the table here, where LiteOrm
                // also stores other types such as serialized objects.
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class || t == long.class
                || t == Long.class || t == short.class || t == Short.class || t == byte.class || t == Byte.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    private static Object read(Cursor c, int col, Class<?> t) {
        if (t == String.class) return c.getString(col);
        if (t == boolean.class || t == Boolean.class) return c.getInt(col) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(col);
        if (t == long.class || t == Long.class) return c.getLong(col);
        if (t == short.class || t == Short.class) return c.getShort(col);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(col);
        if (t == float.class || t == Float.class) return c.getFloat(col);
        return c.getDouble(col);
    }
}
