/*
 * Holds the observer and its resolver, and serves as the callback that SystemSettingsController$1
 * passes to syncManager.subscribeTo for each tracked setting. It stores both references and
 * defines no methods.
 */
package com.google.android.clockwork.wcs.settingsync;

public final class SystemSettingsObserver$$ExternalSyntheticLambda0 {
    public final SystemSettingsObserver observer;
    public final DefaultSystemSettingContentResolver resolver;

    public SystemSettingsObserver$$ExternalSyntheticLambda0(SystemSettingsObserver systemSettingsObserver, DefaultSystemSettingContentResolver defaultSystemSettingContentResolver) {
        this.observer = systemSettingsObserver;
        this.resolver = defaultSystemSettingContentResolver;
    }
}
