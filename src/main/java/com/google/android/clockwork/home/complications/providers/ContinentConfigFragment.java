/*
 * Lists the continents on a swipe-dismissable preference screen; tapping one opens a time zone
 * fragment and records the choice on the shared config controller. When the activity is created,
 * the fragment takes the UI callbacks from its WorldClockProviderConfigActivity, registers itself
 * with the controller as the continents UI, and adds one preference per continent in the
 * controller's list order. Both the click listener and dismissal reach the controller through
 * those callbacks, so onActivityCreated must run before either.
 */
package com.google.android.clockwork.home.complications.providers;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.annotation.Nullable;
import android.support.wearable.internal.view.SwipeDismissPreferenceFragment;
import android.support.wearable.preference.PreferenceIconHelper;

import java.util.List;

/**
 * Config UI for time zone, from continents to specific time zones within the selected continent.
 */
public final class ContinentConfigFragment extends SwipeDismissPreferenceFragment {
  public WorldClockProviderConfigController$UiCallbacks uiCallbacks;

  private final Preference.OnPreferenceClickListener clickListener =
      new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
          // The cast holds because each preference added in onActivityCreated is a
          // WorldClockPreference given a ContinentItem.
          ConfigItem item = ((WorldClockPreference) preference).item;
          ContinentItem continentItem = (ContinentItem) item;
          WorldClockProviderConfigController controller = uiCallbacks.controller;
          WorldClockProviderConfigController$Ui ui = controller.ui;
          // Show the time zones of the selected continent.
          ui.activity.timeZonesFragment = new TimeZoneConfigFragment();
          WorldClockProviderConfigActivity activity = ui.activity;
          activity.helper.showFragment(activity.timeZonesFragment);
          // The continent list stops taking focus while the time zone list is shown, and the
          // tapped continent is kept on the controller.
          controller.continentsUi.setFocusable(false);
          controller.lastSelectedContinentItem = continentItem;
          // Returning true marks the click as handled.
          return true;
        }
      };

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getActivity()));

    uiCallbacks = ((WorldClockProviderConfigActivity) getActivity()).uiCallbacks;
    WorldClockProviderConfigController$ContinentConfigUi ui =
        new WorldClockProviderConfigController$ContinentConfigUi(this);
    WorldClockProviderConfigController controller = uiCallbacks.controller;
    controller.continentsUi = ui;
    List continents = controller.continents;
    PreferenceScreen preferenceScreen = ui.fragment.getPreferenceScreen();
    for (ContinentItem item : (List<ContinentItem>) continents) {
      WorldClockPreference preference = new WorldClockPreference(ui.fragment.getActivity());
      preference.setItem(item);
      preference.setOnPreferenceClickListener(ui.fragment.clickListener);
      preferenceScreen.addPreference(preference);
    }
    PreferenceIconHelper.wrapAllIconsInGroup(preferenceScreen);
  }

  @Override
  public final void onDismiss() {
    // Swiping the continent list away finishes the whole config UI with code 0.
    uiCallbacks.controller.ui.finish(0);
  }
}
