/*
 * Shows one preference per continent from the controller's continents list and passes clicks into
 * the world clock configuration flow. onActivityCreated has to run before any click, since it sets
 * uiCallbacks and installs this fragment's Ui wrapper as the controller's continentsUi. A click
 * creates and shows a new TimeZoneConfigFragment, makes the continent list unfocusable and records
 * the chosen continent on the controller. Swiping the fragment away finishes the UI with 0.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.SwipeDismissWearPreferenceFragment;
import com.google.android.wearable.app.R;

import java.util.List;

public final class ContinentConfigFragment extends SwipeDismissWearPreferenceFragment {
  public WorldClockProviderConfigController$ControllerUiCallbacks uiCallbacks;
  public final Preference.OnPreferenceClickListener clickListener =
      new Preference.OnPreferenceClickListener() {
        @Override
        public final boolean onPreferenceClick(Preference preference) {
          // Both casts hold because onActivityCreated attaches this listener only to preferences
          // it built from ContinentItem entries.
          ConfigItem configItem = ((WorldClockPreference) preference).item;
          WorldClockProviderConfigController$ControllerUiCallbacks controllerUiCallbacks =
              ContinentConfigFragment.this.uiCallbacks;
          ContinentItem continentItem = (ContinentItem) configItem;
          WorldClockProviderConfigActivity$WorldClockUI wcUi =
              controllerUiCallbacks.controller.ui;
          // A new time zone fragment is created on every click rather than reused.
          wcUi.activity.timeZonesFragment = new TimeZoneConfigFragment();
          WorldClockProviderConfigActivity worldClockProviderConfigActivity = wcUi.activity;
          worldClockProviderConfigActivity.helper.showFragment(
              worldClockProviderConfigActivity.timeZonesFragment);
          controllerUiCallbacks.controller.continentsUi.setFocusable(false);
          controllerUiCallbacks.controller.lastSelectedContinentItem = continentItem;
          // Returning true marks the click as handled.
          return true;
        }
      };

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getActivity()));
    // The hosting activity has to be a WorldClockProviderConfigActivity, or this cast throws
    // ClassCastException.
    this.uiCallbacks =
        ((WorldClockProviderConfigActivity) getActivity()).uiCallbacks;
    ContinentConfigFragment$Ui continentConfigFragmentUi = new ContinentConfigFragment$Ui(this);
    WorldClockProviderConfigController controller = this.uiCallbacks.controller;
    controller.continentsUi = continentConfigFragmentUi;
    List continents = controller.continents;
    PreferenceScreen preferenceScreen = continentConfigFragmentUi.fragment.getPreferenceScreen();
    preferenceScreen.setTitle(R.string.complications_provider_world_clock);
    // Preferences are added in the order of the controller's list; an empty list leaves only the
    // titled screen.
    for (ContinentItem continentItem : (List<ContinentItem>) continents) {
      WorldClockPreference preference =
          new WorldClockPreference(continentConfigFragmentUi.fragment.getActivity());
      preference.setItem(continentItem);
      preference.setOnPreferenceClickListener(continentConfigFragmentUi.fragment.clickListener);
      preferenceScreen.addPreference(preference);
    }
  }

  @Override
  public final void onDismiss() {
    this.uiCallbacks.controller.ui.finish(0);
  }
}
