package com.google.android.clockwork.settings;

/** Whether hotword detection is enabled on the watch. */
public interface HotwordConfig {
    boolean isHotwordDetectionEnabled();

    void setHotwordDetectionEnabled(boolean enabled);
}
