/*
 * Preference list that shows each launchable app from the controller and, on a tap, saves the
 * chosen component for the complication, optionally asks the launcher provider to refresh, and
 * closes the activity with RESULT_OK. It depends on the activity having set uiCallbacks before the
 * view is created, because onViewCreated copies it and the click listener reads it.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.wear.complications.ProviderUpdateRequester;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreferenceFragment;
import com.google.android.wearable.app.R;

import java.util.List;

public final class LauncherProviderConfigFragment
        extends WearPreferenceFragment {
    public LauncherProviderConfigController$1 uiCallbacks;
    /**
     * Only rows of type LauncherAppPreference get this listener, so the cast below holds.
     */
    public final Preference.OnPreferenceClickListener clickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public final boolean onPreferenceClick(Preference p) {
            LauncherProviderConfigController$1 callbacks = LauncherProviderConfigFragment.this.uiCallbacks;
            LauncherProviderConfigController$LauncherAppItem app = ((LauncherProviderConfigFragment$LauncherAppPreference) p).app;
            LauncherProviderConfigController c = callbacks.controller;
            // Saves the component as a flattened package/class string under this complication's
            // ID, which the launcher provider reads.
            c.store.setValue(c.complicationId, "key_launcher_app_component", app.componentName.flattenToString());

            LauncherProviderConfigActivity$LauncherAppConfigUi ui = callbacks.controller.ui;
            // Skipped when the caller passed extra_request_update as false.
            if (ui.activity.requestUpdate) {
                ComponentName complicationProvider = new ComponentName(ui.activity,
                        "com.google.android.clockwork.wcs.complications.providers.LauncherProviderService");
                // Asks the launcher provider to recompute only this complication ID.
                new ProviderUpdateRequester(ui.activity, complicationProvider).requestUpdate(ui.activity.complicationId);
            }
            // Tells the caller a choice was made.
            ui.activity.setResult(Activity.RESULT_OK);
            ui.activity.finish();
            // The click is handled here.
            return true;
        }
    };

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh screen on each view creation, so rows are never added twice.
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getActivity()));
        // Needs the activity to have set uiCallbacks first; the click listener also reads this
        // copy.
        uiCallbacks = ((LauncherProviderConfigActivity) getActivity()).uiCallbacks;
        LauncherProviderConfigFragment fragment = this;
        LauncherProviderConfigController c = uiCallbacks.controller;
        List<LauncherProviderConfigController$LauncherAppItem> apps = c.launcherApps;
        PreferenceScreen screen = fragment.getPreferenceScreen();
        screen.setTitle(fragment.getString(R.string.launcher_provider_choose_app));
        // Rows follow the controller's label order; an empty list leaves a screen with only the
        // title.
        for (LauncherProviderConfigController$LauncherAppItem item : apps) {
            LauncherProviderConfigFragment$LauncherAppPreference pref = new LauncherProviderConfigFragment$LauncherAppPreference(fragment, fragment.getActivity(), item);
            screen.addPreference(pref);
        }
        fragment.setDivider(null);
        // Focus on the list so input from the wearable's rotary or keys goes to the rows at once.
        fragment.getListView().requestFocus();
    }
}
