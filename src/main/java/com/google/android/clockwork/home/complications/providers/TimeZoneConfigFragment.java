/*
 * Fills a preference screen with the time zones of the continent the controller last recorded as
 * chosen, titled with that continent's name. Each row uses one shared TimeZoneClickListener. With
 * no chosen continent, the activity is finished with result 0 and no rows are built. On
 * swipe-dismiss the time zones fragment is removed from its activity and the continent list is
 * made focusable again. onActivityCreated copies uiCallbacks from the host activity, so onDismiss
 * and the click listener need it to have run first.
 */
package com.google.android.clockwork.home.complications.providers;

import android.app.Fragment;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.wearable.internal.view.SwipeDismissPreferenceFragment;
import android.support.wearable.preference.PreferenceIconHelper;

import java.util.List;

/**
 * World Clock provider configuration. This Fragment contains a list of time zone names which the
 * user can pick.
 */
public final class TimeZoneConfigFragment extends SwipeDismissPreferenceFragment {

  /** Bridges the UI front-end to the implementation controller. */
  public WorldClockProviderConfigController$UiCallbacks uiCallbacks;

  /**
   * Built before uiCallbacks is set, but the listener reads fragment.uiCallbacks only when a row
   * is clicked, after onActivityCreated has filled it in.
   */
  private final Preference.OnPreferenceClickListener clickListener =
      new TimeZoneClickListener(this);

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The screen must exist before the title is set and rows are added below.
    setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getActivity()));
    // The host activity must be a WorldClockProviderConfigActivity, or this cast throws
    // ClassCastException.
    uiCallbacks = ((WorldClockProviderConfigActivity) getActivity()).uiCallbacks;
    WorldClockProviderConfigController$UiCallbacks uiCallbacks = this.uiCallbacks;
    WorldClockProviderConfigController$TimeZoneConfigUi ui =
        new WorldClockProviderConfigController$TimeZoneConfigUi(this);
    WorldClockProviderConfigController controller = uiCallbacks.controller;
    ContinentItem lastClickedItem = controller.lastSelectedContinentItem;
    // 0 equals Activity.RESULT_CANCELED; if controller.ui is also null, nothing finishes and the
    // screen stays empty.
    if (lastClickedItem == null) {
      WorldClockProviderConfigController$Ui controllerUi = controller.ui;
      if (controllerUi != null) {
        controllerUi.finish(0);
      }
    } else {
      String continentName = lastClickedItem.name;
      List<TimeZoneItem> timeZones = lastClickedItem.timeZoneItems;
      PreferenceScreen screen = ui.fragment.getPreferenceScreen();
      screen.setTitle(continentName);

      // Rows keep the list's order, which TimeZoneDataGetter filled from items already sorted by
      // offset and then name.
      for (TimeZoneItem item : timeZones) {
        WorldClockPreference preference = new WorldClockPreference(ui.fragment.getActivity());
        preference.setItem(item);
        preference.setOnPreferenceClickListener(ui.fragment.clickListener);
        screen.addPreference(preference);
      }
      // Runs after the loop so it covers the icons of every row added.
      PreferenceIconHelper.wrapAllIconsInGroup(screen);
    }
  }

  @Override
  public final void onDismiss() {
    WorldClockProviderConfigController$UiCallbacks uiCallbacks = this.uiCallbacks;
    WorldClockProviderConfigController$Ui ui = uiCallbacks.controller.ui;
    Fragment fragment = ui.activity.timeZonesFragment;
    // The fragment is removed only while it is attached and not already leaving, and only if the
    // activity is not finishing.
    if (fragment != null
        && fragment.isAdded()
        && !fragment.isDetached()
        && !fragment.isRemoving()
        && !ui.activity.isFinishing()) {
      WorldClockProviderConfigActivity activity = ui.activity;
      activity.helper.removeFragment(activity.timeZonesFragment);
    }
    // Restores focus to the continent list that this screen was covering.
    uiCallbacks.controller.continentsUi.setFocusable(true);
  }
}
