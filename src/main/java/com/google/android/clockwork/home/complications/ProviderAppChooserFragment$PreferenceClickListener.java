/*
 * Handles a tap on a provider app row. It stores the tapped app as the controller's selected app,
 * then either selects that app's only provider at once, or turns off focus on the app list and
 * opens the per-provider chooser fragment.
 */
package com.google.android.clockwork.home.complications;

import android.preference.Preference;

final class ProviderAppChooserFragment$PreferenceClickListener implements Preference.OnPreferenceClickListener {
  private final ProviderAppChooserFragment fragment;

  ProviderAppChooserFragment$PreferenceClickListener(ProviderAppChooserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    if (fragment.uiCallbacks != null) {
      ProviderChooserController$ProviderApp providerApp =
          ((ProviderAppPreference) preference).providerApp;
      ProviderChooserController$UiCallbacks uiCallbacks = fragment.uiCallbacks;
      ProviderChooserController controller = uiCallbacks.controller;
      controller.selectedProviderApp = providerApp;

      // Skip the provider chooser if there is only one provider for the selected app.
      if (providerApp.getProviderCount() == 1) {
        controller.providerSelected(providerApp
                .getProviderEntry());
      } else {
        controller.providerAppsUi.setFocusable(false);

        ProviderChooserController$Ui ui = controller.ui;
        // The provider chooser fragment is created and shown only while the activity's stateSaved
        // flag is false. Otherwise the tap just records the app and turns off list focus.
        if (!ui.activity.stateSaved) {
          ui.activity.providerChooserFragment = new ProviderChooserFragment();
          ui.activity.helper.showFragment(ui.activity.providerChooserFragment);
        }
      }
    }
    // Returns true to mark the click as handled, even when uiCallbacks is still null and nothing
    // else was done.
    return true;
  }
}
