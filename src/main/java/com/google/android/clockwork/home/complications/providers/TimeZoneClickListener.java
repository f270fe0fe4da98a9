/*
 * Handles a tap on one row of the time zone list by saving that zone's id and code for the
 * complication and then finishing the configuration activity with a success result.
 */
package com.google.android.clockwork.home.complications.providers;

import android.preference.Preference;

final class TimeZoneClickListener implements Preference.OnPreferenceClickListener {

  private final TimeZoneConfigFragment fragment;

  TimeZoneClickListener(TimeZoneConfigFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // Both casts rely on this listener being attached only to WorldClockPreference rows built from
    // TimeZoneItem values, as TimeZoneConfigFragment does.
    ConfigItem item = ((WorldClockPreference) preference).item;
    WorldClockProviderConfigController$UiCallbacks uiCallbacks = fragment.uiCallbacks;
    TimeZoneItem timeZoneItem = (TimeZoneItem) item;
    WorldClockProviderConfigController controller = uiCallbacks.controller;
    controller.store.setValue(controller.complicationId, "key_time_zone_id",
        timeZoneItem.timeZoneId);
    WorldClockProviderConfigController controller2 = uiCallbacks.controller;
    controller2.store.setValue(controller2.complicationId, "key_time_zone_code",
        timeZoneItem.timeZoneCode);
    // -1 equals Activity.RESULT_OK, so the caller sees the choice as accepted.
    uiCallbacks.controller.ui.finish(-1);
    return true;
  }
}
