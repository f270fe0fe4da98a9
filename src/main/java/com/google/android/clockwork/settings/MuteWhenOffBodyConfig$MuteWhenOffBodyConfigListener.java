package com.google.android.clockwork.settings;

/**
 * Told by the default config whenever the mute-when-off-body setting changes; each off-body
 * alerting filter re-reads the setting and refreshes its state.
 */
public interface MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener {
    void onMuteWhenOffBodyConfigUpdated();
}
