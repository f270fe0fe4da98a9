/*
 * Future listener that completes startup once the parsed list of SystemSettingsInfo arrives.
 * onSuccess registers the observer on the Global, System and Secure URIs. For each entry it then
 * stores the entry in the observer's map, either writes the default or pushes the current value,
 * and subscribes the observer's callback. It then sets the "system_setting_sync_done" preference.
 * onFailure only logs, so no setting is tracked.
 */
package com.google.android.clockwork.wcs.settingsync;

import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Future;

public final class SystemSettingsController$1 extends AbstractCwFutureListener {
    final SystemSettingsController controller;

    public SystemSettingsController$1(SystemSettingsController systemSettingsController, Future future) {
        super("SysSettingsController#init", future);
        this.controller = systemSettingsController;
    }

    @Override
    public final void onSuccess(Object result) {
        ImmutableList immutableList = (ImmutableList) result;
        SystemSettingsObserver systemSettingsObserver = this.controller.systemSettingsObserver;
        DefaultSystemSettingContentResolver defaultSystemSettingContentResolver = systemSettingsObserver.contentResolver;
        // Registration passes true, so changes to descendant URIs such as one per-key URI are
        // reported too. Registration happens before the map is filled, so a change delivered
        // before an entry is put finds no entry in onChange and is ignored.
        defaultSystemSettingContentResolver.contentResolver.registerContentObserver(Settings.Global.CONTENT_URI, true, systemSettingsObserver);
        defaultSystemSettingContentResolver.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, systemSettingsObserver);
        defaultSystemSettingContentResolver.contentResolver.registerContentObserver(Settings.Secure.CONTENT_URI, true, systemSettingsObserver);
        int size = immutableList.size();
        for (int i = 0; i < size; i++) {
            SystemSettingsInfo systemSettingsInfo = (SystemSettingsInfo) immutableList.get(i);
            SystemSettingsInfo$SettingsProviderType provider = systemSettingsInfo.provider();
            String systemKey = systemSettingsInfo.systemKey();
            // The key is settingsPath + "/" + systemKey, e.g. "secure/" followed by the key, the
            // same form onChange rebuilds from a change URI's two path segments.
            systemSettingsObserver.systemSettingsInfoMap.put(SystemSettingsObserver.getProviderPathAppendedSystemKey(provider.settingsPath, systemKey), systemSettingsInfo);
            String currentValue = systemSettingsObserver.contentResolver.getString(systemSettingsInfo);
            // An unset value that has a default gets that default written back to the settings
            // table. An unset value with no default is neither written nor pushed.
            if (currentValue == null) {
                String defaultValue = systemSettingsInfo.defaultValue();
                if (defaultValue != null) {
                    systemSettingsObserver.contentResolver.putString(systemSettingsInfo, defaultValue);
                }
            } else if (!systemSettingsObserver.sharedPreferences.getBoolean("system_setting_sync_done", false)) {
                // Push the existing value to the watch only until the first sync has completed.
                systemSettingsObserver.syncManager.set(systemSettingsInfo, currentValue);
            }
            // Every entry is subscribed, whichever branch above ran.
            systemSettingsObserver.syncManager.subscribeTo(systemSettingsInfo, systemSettingsObserver.callback);
        }
        // Set once, after all entries are handled; apply writes asynchronously. On a later start
        // that reads these same preferences, existing values are not pushed again.
        if (!this.controller.sharedPreferences.getBoolean("system_setting_sync_done", false)) {
            this.controller.sharedPreferences.edit().putBoolean("system_setting_sync_done", true).apply();
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // On failure only the error is logged; no entry is mapped or subscribed.
        LogUtil.logE("SysSettingsController", "Error in fetching the parsed system settings list. " + String.valueOf(throwable));
    }
}
