/*
 * Bundles what the per-app notification settings need: context, preference manager,
 * ChannelsConfig, and the app's package and display name. The app's channels map is fetched once
 * in the constructor, so later channel changes don't show until a new instance is built. The
 * static helper sets the all-notifications switch title to the on or off string.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import com.google.android.clockwork.settings.ChannelsConfig;
import com.google.android.wearable.app.R;

import java.util.Map;

final class AppChannelPreferenceScreen {
  public final String appName;

  public final String appPackage;

  public final Map channelsForApp;

  public final Context context;
  public final ChannelsConfig channelsConfig;
  public final PreferenceManager preferenceManager;

  public AppChannelPreferenceScreen(
      Context context,
      PreferenceManager preferenceManager,
      ChannelsConfig channelsConfig,
      String appPackage,
      String appName) {
    this.context = context;
    this.preferenceManager = preferenceManager;
    this.channelsConfig = channelsConfig;
    this.appPackage = appPackage;
    this.appName = appName;
    this.channelsForApp = channelsConfig.getChannelsForApp(context, appPackage);
  }

  static void updateAllNotificationsTitle(SwitchPreference preference, boolean isChecked) {
    preference.setTitle(
        isChecked
            ? R.string.notification_settings_all_notifications_on
            : R.string.notification_settings_all_notifications_off);
  }
}
