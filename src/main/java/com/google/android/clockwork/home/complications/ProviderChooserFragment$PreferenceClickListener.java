/*
 * Forwards a click on a provider row to the chooser controller, passing the provider entry stored
 * on the clicked preference.
 */
package com.google.android.clockwork.home.complications;

import android.preference.Preference;

final class ProviderChooserFragment$PreferenceClickListener implements Preference.OnPreferenceClickListener {
    private final ProviderChooserFragment fragment;

    ProviderChooserFragment$PreferenceClickListener(ProviderChooserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ProviderChooserController$UiCallbacks uiCallbacks = this.fragment.uiCallbacks;
        // Clicks that arrive before the fragment has its callbacks are ignored. The cast assumes
        // this listener is set only on ProviderEntryPreference rows.
        if (uiCallbacks != null) {
            ProviderChooserController$ProviderEntry providerEntry =
                    ((ProviderEntryPreference) preference).providerEntry;
            ProviderChooserController providerChooserController =
                    uiCallbacks.controller;
            providerChooserController.providerSelected(providerEntry);
        }
        // Always reports the click as handled.
        return true;
    }
}
