/*
 * Read and change-notification contract for the mute-when-off-body setting, implemented by
 * DefaultMuteWhenOffBodyConfig.
 */
package com.google.android.clockwork.settings;

public interface MuteWhenOffBodyConfig {
    void addListener(MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener muteWhenOffBodyConfigListener);

    boolean isMuteWhenOffBodyEnabled();

    boolean isMuteWhenOffBodyExist();
}
