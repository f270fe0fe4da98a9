// Stand-in for the Google services framework's settings client (com.google.android.gsf.Gservices),
// which no registry serves. It asks the settings provider for a key; where no such provider is
// installed (as on these machines) or the key is unset, each lookup answers the caller's default.
package com.google.android.gsf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class Gservices {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private Gservices() {}

    /** The stored text of the key, or null where there is none. */
    private static String lookup(ContentResolver resolver, String key) {
        if (resolver == null) {
            return null;
        }
        Cursor cursor;
        try {
            cursor = resolver.query(CONTENT_URI, null, null, new String[] {key}, null);
        } catch (RuntimeException e) {
            return null;
        }
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() && cursor.getColumnCount() > 1 ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }

    public static String getString(ContentResolver resolver, String key, String defaultValue) {
        String value = lookup(resolver, key);
        return value != null ? value : defaultValue;
    }

    public static boolean getBoolean(ContentResolver resolver, String key, boolean defaultValue) {
        String value = lookup(resolver, key);
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return false;
        }
        return defaultValue;
    }

    public static long getLong(ContentResolver resolver, String key, long defaultValue) {
        String value = lookup(resolver, key);
        try {
            return value != null ? Long.parseLong(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int getInt(ContentResolver resolver, String key, int defaultValue) {
        String value = lookup(resolver, key);
        try {
            return value != null ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float getFloat(ContentResolver resolver, String key, float defaultValue) {
        String value = lookup(resolver, key);
        try {
            return value != null ? Float.parseFloat(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
