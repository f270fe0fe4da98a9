/*
 * Read-only view of a notification channel: its id, importance, vibration, sound and default flag.
 */
package com.google.android.clockwork.common.stream.channels;

public interface CwChannel {
    CwChannelId getId();

    int getImportance();

    long[] getVibrationPattern();

    boolean getShouldVibrate();

    boolean hasSound();

    boolean isDefaultChannel();
}
