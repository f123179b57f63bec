/*
 * Static helpers over a single SharedPreferences file named "config". The primitive getters and
 * putters cache the SharedPreferences from the first Context passed in. The object helpers store
 * Gson JSON as strings under a key made from a class name or a Type's string form, and return null
 * when nothing usable is stored. All writes go through apply().
 */
package com.cylavio.zhss.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class PrefsUtils {

    private static String prefName = "config";
    /**
     * Shared by every method except remove; it is created from the first Context seen, and later
     * contexts only serve to reach the same file.
     */
    private static SharedPreferences prefs;
    /**
     * Key names for callers; both are public and non-final, so any code can reassign them.
     */
    public static String userId = "user_id";
    public static String sessionKey = "session_key";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (prefs == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            prefs = context.getSharedPreferences(prefName, 0);
        }
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, 0);
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so no
        // success result is returned.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, 0);
        }
        return prefs.getString(key, defValue);
    }

    public static void putString2(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, 0);
        }
        prefs.edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, 0);
        }
        return prefs.getInt(key, defValue);
    }

    public static void putInt2(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, 0);
        }
        prefs.edit().putInt(key, value).apply();
    }

    public static Set<String> getStringSet(Context context, String key, HashSet<String> defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, 0);
        }
        // Per the SharedPreferences contract, the returned set must not be modified; copy it
        // before changing it.
        return prefs.getStringSet(key, defValue);
    }

    public static void putStringSet2(Context context, String key, HashSet<String> value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, 0);
        }
        prefs.edit().putStringSet(key, value).apply();
    }


    public static void saveObject(Context context, Object object) {
        // The key is the runtime class name, so an instance of a subclass is stored under the
        // subclass's name, and getObject with the parent class will not find it.
        String key = classKey(object.getClass());
        String json = new Gson().toJson(object);
        putString2(context, key, json);
    }

    public static void removeByClass(Context context, Class<?> object) {
        String key = classKey(object);
        remove(context, key);
    }

    public static void removeByType(Context context, Type type) {
        String key = typeKey(type);
        remove(context, key);
    }


    /**
     * Returns null when the key is missing, when the stored string is empty, or when Gson fails to
     * parse it, since that exception is swallowed.
     */
    public static <T> T getObject(Context context, Class<T> clazz) {
        String key = classKey(clazz);
        String json = getString(context, key, null);

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception ignored) {
        }
        return null;
    }


    public static void saveObjectWithType(Context context, Object object, Type type) {
        // typeKey uses Type.toString(), which for a plain class reads "class com.x.Foo" rather
        // than classKey's "com.x.Foo". An object saved here with Foo.class can therefore only be
        // read back through getObjectWithType, not getObject.
        String key = typeKey(type);
        String json = new Gson().toJson(object);
        putString2(context, key, json);
    }

    public static <T> T getObjectWithType(Context context, Type type) {
        String key = typeKey(type);
        String json = getString(context, key, null);

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new Gson().fromJson(json, type);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String classKey(Class<?> clazz) {
        return clazz.getName();
    }

    public static String typeKey(Type type) {
        return type.toString();
    }


    public static void remove(Context context, String key) {
        // Looks up the "config" file directly instead of the cache; it uses the same name and
        // mode, so it edits the same store the other methods read.
        SharedPreferences sharedPreferencesss = context.getSharedPreferences(prefName, 0);
        SharedPreferences.Editor editor = sharedPreferencesss.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void clear2(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefName, 0);
        }
        // Removes every key in "config", including objects stored through saveObject.
        prefs.edit().clear().apply();
    }

    // 空实现
    public static void setEnabled(Context context, boolean enabled) {
    }
}
