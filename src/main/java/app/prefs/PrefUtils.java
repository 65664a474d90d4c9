/*
 * Reads and writes simple values in one private SharedPreferences file named "pref_utils". Each
 * accessor opens that file from the Context it is given, or from AppContext.getContext() in the
 * overloads without a Context. Those overloads delegate to the Context versions, except getLong,
 * which reads the file directly. Writes use commit(), so they finish on the calling thread and
 * return whether the write succeeded; clear uses apply() and returns nothing.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.sk.app.AppContext;

public class PrefUtils {
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously and returns false when the write fails. Storing a null
        // value through putString removes the key instead.
        return editor.commit();
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        // A missing key returns defaultValue. A key stored as another type makes getInt throw
        // ClassCastException.
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        // Defaults to null, so callers must handle a missing key.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        // The only long reader: there is no Context overload, so it always uses
        // AppContext.getContext().
        return  AppContext.getContext().getSharedPreferences("pref_utils", Context.MODE_PRIVATE).getLong(key, defaultValue);
    }


    /**
     * These Context-free overloads pass AppContext.getContext() to the Context versions above, so
     * they depend on that context being available.
     */
    public static String getString(String key, String defaultValue) {
        return getString(AppContext.getContext(), key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return  getBoolean(AppContext.getContext(), key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(AppContext.getContext(), key, defaultValue);
    }

    public static boolean putInt(String key, int value) {
        return putInt(AppContext.getContext(), key, value);
    }

    public static boolean putLong(String key, long value) {
        return putLong(AppContext.getContext(), key, value);
    }

    public static boolean putString(String key, String value) {
        return putString(AppContext.getContext(), key, value);
    }

    public static boolean putBoolean(String key, boolean value) {
        return putBoolean(AppContext.getContext(), key, value);
    }

    public static void clear() {
        SharedPreferences sharedPreferences = AppContext.getContext().getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        // apply() returns at once and writes in the background, unlike the commit() used by the
        // put methods. Every key in "pref_utils" is removed.
        sharedPreferences.edit().clear().apply();
    }
}
