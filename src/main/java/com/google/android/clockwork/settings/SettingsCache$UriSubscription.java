/*
 * Values enter the map through register, which queries a key once, and through onContentsChanged.
 * That method re-queries every key already in the map when the resolver reports a change, then
 * notifies its listeners. Get answers only from the map, and put writes both the map and the
 * provider.
 */
package com.google.android.clockwork.settings;

import android.content.ContentValues;
import android.net.Uri;

import com.google.common.base.Objects;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks and caches the integer values of registered keys under a single Settings Uri.
 */
public final class SettingsCache$UriSubscription implements SettingsContentResolver$ChangeListener {
  public final DefaultSettingsCache settingsCache;
  public final Object lock;
  public final Uri uri;
  private final List<SettingsCache$UriSubscription$Listener> listeners;
  private final Map<String, Integer> values;
  /**
   * Set by DefaultSettingsCache.subscribe; while it is null, get throws NotRegisteredException
   * even for registered keys.
   */
  public SettingsContentResolver$Subscription subscription;

  public SettingsCache$UriSubscription(DefaultSettingsCache settingsCache, Uri uri) {
    this.settingsCache = settingsCache;
    this.lock = new Object();
    this.listeners = new CopyOnWriteArrayList<>();
    this.values = new HashMap<>();
    this.uri = uri;
  }

  public final void addListener(SettingsCache$UriSubscription$Listener settingsCache$UriSubscription$Listener) {
    this.listeners.add(settingsCache$UriSubscription$Listener);
  }

  @Override
  public final void onContentsChanged() {
    synchronized (lock) {
        // Update only replaces values of keys already present, which does not change the map's
        // structure, so iterating keySet here stays valid.
        for (String key : values.keySet()) {
            update(key);
        }
    }
    for (SettingsCache$UriSubscription$Listener listener : listeners) { // notified outside the lock
        listener.onValuesChanged();
    }
  }

  public final void register(String key) {
    synchronized (lock) {
        if (!values.containsKey(key)) {
            // A key already present keeps its cached value, so registering it twice does not query
            // again.
            update(key);
        }
    }
  }

  public final void update(String key) {
    Integer value;
    // The query runs before the lock is taken. When called from register or onContentsChanged the
    // lock is already held, and Java monitors are reentrant.
    value = settingsCache.settings.getIntegerValueForKey(uri, key);
    synchronized (lock) {
        values.put(key, value);
    }
  }

  public final Integer get(String key, Integer defaultValue) {
    Integer value;
    synchronized (lock) {
        if (subscription == null || !values.containsKey(key)) {
        throw new DefaultSettingsCache$NotRegisteredException(
                    "The key is not registered for updates");
        }
        value = values.get(key);
    }
    return value == null ? defaultValue : value;
  }

  public final boolean put(String key, Integer value) {
    synchronized (lock) {
        // Objects.equal treats two nulls as equal, so an unchanged value returns true with no
        // write.
        if (Objects.equal(value, values.get(key))) {
            return true;
        }
        values.put(key, value);
    }
    ContentValues contentValues = new ContentValues();
    contentValues.put(key, value);
    // The cache already holds the new value; the result is true when the update changed at least
    // one row.
    return settingsCache.settings.contentResolver.update(uri, contentValues, null, null) != 0;
  }
}
