/*
 * Caches the integer settings of one content URI by key and keeps them current. A key must be
 * loaded with loadKeyIfAbsent, and the cache subscribed by SettingsRepository.getCache, before
 * getValue works; otherwise it throws KeyNotRegisteredException. On a change notification,
 * onChanged re-queries every loaded key and then tells the listeners. The values map is read and
 * written under lock.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UriSettingsCache implements ChangeListener
{
    /**
     * Set by SettingsRepository.getCache; getValue requires it to be non-null.
     */
    public TaskHolder subscription;
    final SettingsRepository owner;
    public final Object lock;
    private final List listeners;
    private final Map values;
    public final Uri uri;
    
    @Override
    public final void onChanged() {
        synchronized (this.lock) {
            // Reloads inside the lock, so getValue callers wait for the whole refresh. loadValue
            // takes the same lock again, which Java's synchronized allows on one thread.
            for (final String key : (Set<String>)this.values.keySet()) {
                this.loadValue(key);
            }
        }
        // Listeners run after the lock is released, so they can call getValue without blocking.
        for (final UpdateListener updateListener : (List<UpdateListener>)this.listeners) {
            updateListener.onValuesChanged();
        }
    }
    
    public final Integer getValue(final String s, final Integer n) {
        final Integer value;
        synchronized (this.lock) {
            // A key counts as registered even when its stored value is null.
            if (this.subscription == null || !this.values.containsKey(s)) {
                throw new KeyNotRegisteredException();
            }
            value = (Integer)this.values.get(s);
        }
        // A null value comes from a missing row or a null column. For example, getValue("k", -1)
        // returns -1 in that case.
        if (value == null) {
            return n;
        }
        return value;
    }
    
    public final void loadKeyIfAbsent(final String s) {
        synchronized (this.lock) {
            if (!this.values.containsKey(s)) {
                this.loadValue(s);
            }
        }
    }
    
    /**
     * Casts the owner's reader to ContentResolverSettings, so any other SettingsReader fails here
     * with ClassCastException. The query runs outside the lock. It stores null when the cursor is
     * null, the key is missing or its value is null. Text "true" or "false" becomes 1 or 0 through
     * readInt.
     */
    public final void loadValue(final String s) {
        final SettingsReader settings = this.owner.settings;
        final Uri uri = this.uri;
        final ContentResolverSettings contentResolverSettings = (ContentResolverSettings)settings;
        Integer value = null;
        final Cursor query = contentResolverSettings.resolver.query(uri, null, null, null, null);
        if (query != null) {
            try {
                final int columnIndex = query.getColumnIndex("key");
                final int columnIndex2 = query.getColumnIndex("value");
                while (query.moveToNext()) {
                    if (s.equals(query.getString(columnIndex))) {
                        if (!query.isNull(columnIndex2)) {
                            value = contentResolverSettings.readInt(uri, s, query, columnIndex2);
                        }
                        // Stops at the first matching row, as the reader's getters do.
                        break;
                    }
                }
            }
            finally {
                query.close();
            }
        }
        synchronized (this.lock) {
            this.values.put(s, value);
        }
    }
    
    /**
     * Returns true without writing when n equals the cached value. Otherwise it caches n first,
     * then updates the provider and returns whether any row changed; the cache keeps n even when
     * the update changes nothing.
     */
    public final boolean updateValue(final String s, final Integer n) {
        synchronized (this.lock) {
            if (AnimatorResources.objectsEqual(n, this.values.get(s))) {
                return true;
            }
            this.values.put(s, n);
        }
        final SettingsReader settings = this.owner.settings;
        final Uri uri = this.uri;
        final ContentValues contentValues = new ContentValues();
        // The key is used as the column name; a null n is written as a null value.
        contentValues.put(s, n);
        return ((ContentResolverSettings)settings).resolver.update(uri, contentValues, null, null) != 0;
    }
    
    public final void addListener(final UpdateListener updateListener) {
        this.listeners.add(updateListener);
    }
    
    public UriSettingsCache(final SettingsRepository owner, final Uri uri) {
        this.owner = owner;
        this.lock = new Object();
        this.listeners = new ArrayList();
        this.values = new HashMap();
        this.uri = uri;
    }
}
