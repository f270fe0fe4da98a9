/*
 * Handles a tap on an app row in the chooser. It saves the chosen component in the settings for
 * this complication, asks the launcher provider service to refresh the complication if the
 * activity's requestUpdate flag is set, and then closes the activity with a success result.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.preference.Preference;
import android.support.wearable.complications.ProviderUpdateRequester;

final class LauncherProviderConfigFragment$1 implements Preference.OnPreferenceClickListener {
    private final LauncherProviderConfigFragment fragment;

    LauncherProviderConfigFragment$1(LauncherProviderConfigFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onPreferenceClick(Preference preference) {
        LauncherProviderConfigController$UiCallbacks callbacks = this.fragment.uiCallbacks;
        LauncherProviderConfigController$LauncherAppItem app = ((LauncherProviderConfigFragment$LauncherAppPreference) preference).app;
        LauncherProviderConfigController controller = callbacks.controller;
        // The component is stored as a flattened "package/class" string under the launcher-app
        // key, for the controller's complication id.
        controller.store.setValue(controller.complicationId, "key_launcher_app_component", app.componentName.flattenToString());
        LauncherProviderConfigController$Ui ui = callbacks.controller.ui;
        // The refresh request uses the activity's own complication id, not the controller's.
        if (ui.activity.requestUpdate) {
            new ProviderUpdateRequester(ui.activity, new ComponentName(ui.activity, LauncherProviderService.class)).requestUpdate(ui.activity.complicationId);
        }
        // -1 is Activity.RESULT_OK, which tells the caller that a choice was made.
        ui.activity.setResult(-1);
        ui.activity.finish();
        return true;
    }
}
