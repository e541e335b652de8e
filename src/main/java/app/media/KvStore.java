/*
 * init must run first: getKv and getInstance only return a static field that is null until then,
 * and another init replaces the wrapper over the same "kv_store" file. Reads pass a default
 * straight to SharedPreferences; every write goes through put, which opens an editor, applies one
 * change and saves it with apply().
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one key-value store, kept in SharedPreferences. getKv() and getInstance() give the same store; the
 * decode and encode names are those of the MMKV-style callers.
 */
public final class KvStore {
    private static KvStore store;
    private final SharedPreferences prefs;

    private KvStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void init(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        store = new KvStore(context.getSharedPreferences("kv_store", Context.MODE_PRIVATE));
    }

    public static KvStore getKv() {
        return store;
    }

    public static KvStore getInstance() {
        return store;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * Reading a key stored as another type throws ClassCastException from SharedPreferences.
     */
    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    /** Stores a String, Boolean, Integer, Long or Float; null removes the key. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Checked in order; any other class, such as Double, is stored as its toString text, so it
        // reads back as a String.
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value.toString());
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the change.
        editor.apply();
    }

    public String decodeString(String key) {
        return getString(key);
    }

    public String decodeString(String key, String def) {
        return getString(key, def);
    }

    public boolean decodeBool(String key) {
        return getBoolean(key);
    }

    public boolean decodeBool(String key, boolean def) {
        return getBoolean(key, def);
    }

    public int decodeInt(String key, int def) {
        return getInt(key, def);
    }

    public void encode(String key, int value) {
        put(key, value);
    }
}
