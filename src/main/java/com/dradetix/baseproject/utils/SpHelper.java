package com.dradetix.baseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key-value store: one SharedPreferences file; objects and lists are kept as Gson JSON.
 */
public final class SpHelper {
    private static final String PREFS = "app_prefs";
    private static final SpHelper INSTANCE = new SpHelper();
    private final Gson gson = new Gson();
    private SharedPreferences prefs;

    private SpHelper() {
    }

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /** The stored string, or null when there is none. */
    public String getString(String key) {
        return get(key, String.class);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = get(key, Boolean.class);
        return value == null ? defaultValue : value;
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    /**
     * Strings, booleans, ints, longs and floats go to the matching typed preference; anything
     * else, including lists, is stored as JSON. A null value removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    public void putList(String key, List<?> list) {
        put(key, list);
    }

    /**
     * Reads what put stored: a JSON array comes back as a list of cls, anything else as one cls; null when
     * nothing is stored.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<?> cls) {
        if (!prefs.contains(key)) {
            return null;
        }
        if (cls == Boolean.class) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, false));
        } else if (cls == Integer.class) {
            return (T) Integer.valueOf(prefs.getInt(key, 0));
        } else if (cls == Long.class) {
            return (T) Long.valueOf(prefs.getLong(key, 0L));
        } else if (cls == Float.class) {
            return (T) Float.valueOf(prefs.getFloat(key, 0f));
        }
        String json = prefs.getString(key, null);
        if (json == null || cls == String.class) {
            return (T) json;
        }
        JsonElement element = new JsonParser().parse(json);
        if (element.isJsonArray()) {
            return (T) listOf(element, cls);
        }
        return (T) gson.fromJson(element, cls);
    }

    private <E> List<E> listOf(JsonElement array, Class<E> cls) {
        List<E> list = new ArrayList<>();
        for (JsonElement item : array.getAsJsonArray()) {
            list.add(gson.fromJson(item, cls));
        }
        return list;
    }

    public <T> T getObject(String key, Class<T> cls) {
        return get(key, cls);
    }

    /** The stored list of cls; an empty, modifiable list when nothing is stored. */
    public <T> List<T> getList(String key, Class<T> cls) {
        String json = prefs.getString(key, null);
        return json == null ? new ArrayList<T>() : listOf(new JsonParser().parse(json), cls);
    }
}
