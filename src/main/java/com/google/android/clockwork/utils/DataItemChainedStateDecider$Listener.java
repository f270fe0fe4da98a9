/*
 * Holds the UserSettingsManager whose state DataItemChainedStateDecider replaces, and whose
 * listeners it notifies, when its decision changes.
 */
package com.google.android.clockwork.utils;

import com.google.android.clockwork.usersettings.UserSettingsManager;

/** Listener for state changes. */
public final class DataItemChainedStateDecider$Listener {
    public final UserSettingsManager manager;

    public DataItemChainedStateDecider$Listener(UserSettingsManager userSettingsManager) {
        manager = userSettingsManager;
    }
}
