package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.module.stream.StreamModule;

/** A callback to the StreamModule for when notification settings are launched. */
public final class ActivityStarter$NotificationSettingsLaunchListener {
    /**
     * Only a holder; the module is reached directly through this public field.
     */
    public final StreamModule module;

    public ActivityStarter$NotificationSettingsLaunchListener(StreamModule streamModule) {
        this.module = streamModule;
    }
}
