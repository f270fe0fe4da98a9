/*
 * Caches the key and value rows of one content provider URI as a string map, which is loaded on
 * first demand and dropped when the provider reports a change. Instances are shared per URI
 * through the static map, which PhenotypeFlag fills before registering each new instance's
 * observer. getFlags either queries the provider fresh, when a Gservices flag turns caching off,
 * or returns the cached map, loading it under a lock when it is absent.
 */
package com.google.android.gms.phenotype;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gsf.Gservices;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigurationContentLoader {

    /**
     * Column order matters: row reads use index 0 for the key and index 1 for the value.
     */
    private static final String[] COLUMNS = new String[]{"key", "value"};
    public static final ConcurrentHashMap<Uri, ConfigurationContentLoader> zzmuc = new ConcurrentHashMap();
    /**
     * Volatile, so a map set under the lock is seen by readers outside it; null means not yet
     * loaded.
     */
    public volatile Map<String, String> zzmug;
    public final Object zzmuf = new Object();
    public final ContentObserver zzmue;
    public final ContentResolver zzmud;
    public final Uri uri;

    ConfigurationContentLoader(ContentResolver contentResolver, Uri uri) {
        this.zzmud = contentResolver;
        this.uri = uri;
        // A change at the provider drops the cache.
        this.zzmue = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFE1K6ARJFEHSN0P9F8DNMSPJ9CTQN4OBKD5NMSGRFDPQ6ARJK9HNM2P35E8TKOQJ1EPGIUTBKD5M2UJB1E0TIIJ3AC5R62BRLEHKMOBQDC5O3M___0(ConfigurationContentLoader.this);
            }
        };
    }

    public final Map<String, String> getFlags() {
        Map<String, String> flags;
        // Either query the provider directly (when Gservices turns the cache off) or use the lazily
        // loaded cache.
        if (((Boolean) PhenotypeFlag.zza(() -> Gservices.getBoolean(zzmud, "phenotype_flag:disable_caching", false))).booleanValue()) {
            flags = zzbku();
        } else {
            flags = zzmug;
        }
        // Only reached on the cached path, since zzbku never returns null; the second read under
        // the lock stops two threads from both loading.
        if (flags == null) {
            synchronized (zzmuf) {
                flags = zzmug;
                if (flags == null) {
                    flags = zzbku();
                    zzmug = flags;
                }
            }
        }
        return flags;
    }

    private final Map<String, String> zzbku() {
        Map<String, String> flags = new HashMap();
        Cursor cursor = zzmud.query(uri, COLUMNS, null, null, null);
        // A null cursor yields an empty map, and on the cached path that empty map is stored like
        // any other.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // If a key appears in more than one row, the later row's value wins.
                    flags.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return flags;
    }

    static Map zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFE1K6ARJFEHSN0P9F8DNMSPJ9CTQN4OBKD5NMSGRFDPQ6ARJK9HNM2P35E8TKOQJ1EPGIUTBKD5M2UJB1E0TIIJ3AC5R62BRLEHKMOBQDC5O3M___0(ConfigurationContentLoader loader) {
        // Clearing without the lock is enough, because the next getFlags sees null and reloads.
        loader.zzmug = null;
        return null;
    }
}
