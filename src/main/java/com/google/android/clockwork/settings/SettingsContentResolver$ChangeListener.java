package com.google.android.clockwork.settings;

/**
 * Listen to changes to the content behind a uri.
 */
public interface SettingsContentResolver$ChangeListener {

    /**
     * Invoked when the content behind a uri changes.
     */
    void onContentsChanged();
}
