/*
 * Shows the time zones of the continent last chosen on the controller as a list of tappable
 * preferences, and saves the tapped zone for the complication. onActivityCreated reads the shared
 * callbacks from the hosting WorldClockProviderConfigActivity, so it must run before a click or
 * onDismiss uses uiCallbacks. A click writes the zone id and code to the controller's store and
 * closes the activity with an OK result. Dismissing removes the activity's timeZonesFragment and
 * makes the continent list focusable again.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.google.android.clockwork.common.wearable.view.FullscreenFragmentHelper;
import com.google.android.clockwork.common.wearable.wearmaterial.preference.SwipeDismissWearPreferenceFragment;

import java.util.Iterator;
import java.util.List;

/** Panel for selecting time zone that belongs to a continent. */
public final class TimeZoneConfigFragment extends SwipeDismissWearPreferenceFragment {
  public WorldClockProviderConfigController$ControllerUiCallbacks uiCallbacks;
  public final Preference.OnPreferenceClickListener clickListener = new Preference.OnPreferenceClickListener() {
      @Override
      public final boolean onPreferenceClick(Preference preference) {
        // The casts hold because onActivityCreated only attaches this listener to
        // WorldClockPreference rows whose item is a TimeZoneItem.
        ConfigItem item = ((WorldClockPreference) preference).item;
        WorldClockProviderConfigController$ControllerUiCallbacks callbacks = 
        TimeZoneConfigFragment.this.uiCallbacks;
        TimeZoneItem item2 = (TimeZoneItem) item;
        WorldClockProviderConfigController controller = callbacks.controller;
        // Both values are stored under the complication's id before finish runs, so they are
        // written before finish requests the provider update and closes the activity; -1 is
        // Activity.RESULT_OK.
        controller.store.setValue(controller.complicationId, "key_time_zone_id", item2.timeZoneId);
        WorldClockProviderConfigController controller2 = callbacks.controller;
        controller2.store.setValue(controller2.complicationId, "key_time_zone_code", item2.timeZoneCode);
        controller2.ui.finish(-1);
        return true;
      }
    };

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getActivity()));
    this.uiCallbacks = ((WorldClockProviderConfigActivity) getActivity()).uiCallbacks;
    WorldClockProviderConfigController$ControllerUiCallbacks callbacks = uiCallbacks;
    WorldClockProviderConfigController controller = callbacks.controller;
    ContinentItem lastSelectedContinentItem = controller.lastSelectedContinentItem;
    // With no continent chosen there is nothing to list, so the activity closes with result 0,
    // RESULT_CANCELED; if ui is null, the activity stays open on an empty screen.
    if (lastSelectedContinentItem == null) {
      WorldClockProviderConfigActivity$WorldClockUI ui = controller.ui;
      if (ui != null) {
        ui.finish(0);
      }
    } else {
        String name = lastSelectedContinentItem.name;
        List timeZoneItems = lastSelectedContinentItem.timeZoneItems;
        final PreferenceScreen preferenceScreen = getPreferenceScreen();
        // Rows are added in the list's existing order, which TimeZoneDataGetter sorts by offset
        // and then by name.
        preferenceScreen.setTitle(name);
        Iterator iterator = timeZoneItems.iterator();
        while (iterator.hasNext()) {
            TimeZoneItem timeZoneItem = (TimeZoneItem) iterator.next();
            WorldClockPreference worldClockPreference = new WorldClockPreference(getActivity());
            worldClockPreference.setItem(timeZoneItem);
            worldClockPreference.setOnPreferenceClickListener(clickListener);
            preferenceScreen.addPreference(worldClockPreference);
        }
    }
  }

  @Override
  public final void onDismiss() {
    final WorldClockProviderConfigController$ControllerUiCallbacks uiCallbacks = this.uiCallbacks;
    final WorldClockProviderConfigActivity$WorldClockUI ui = uiCallbacks.controller.ui;
    Fragment fragment = ui.activity.timeZonesFragment;
    Fragment fragmentToRemove = ui.activity.timeZonesFragment;
    // Removal is tried only while the fragment is still added, not detached or already being
    // removed, and the activity is not finishing.
    if (fragment != null && fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving() && !ui.activity.isFinishing()) {
      FullscreenFragmentHelper fullscreenFragmentHelper = 
      ui.activity.helper;
      if (!fullscreenFragmentHelper.activity.isFinishing() && !fullscreenFragmentHelper.activity.isDestroyed()) {
        FragmentManager fragmentManager = fullscreenFragmentHelper.activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.remove(fragmentToRemove);
        // commitNow applies the removal at once, so focusCurrentFragment runs after the fragment
        // is gone.
        beginTransaction.commitNow();
        fullscreenFragmentHelper.focusCurrentFragment();
      }
    }
    // Runs whether or not a removal happened, so the continent list is made focusable again in
    // every case.
    uiCallbacks.controller.continentsUi.setFocusable(true);
  }
}
