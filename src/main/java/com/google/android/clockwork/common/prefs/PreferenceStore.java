package com.google.android.clockwork.common.prefs;

/**
 * Abstraction for a shared preference value that is persisted by the underlying implementation.
 */
public interface PreferenceStore {
    /**
     * Stores the new value, which will be fetchable via {@link #getStoredValue()}.
     */
    void storeValue(Object object);

    /**
     * Gets the current shared preference value in the datastore.
     */
    Object getStoredValue();
}
