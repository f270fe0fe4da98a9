/*
 * Holds the context, preference manager, ChannelsConfig and list mode that an app-list screen
 * shares with its loading task.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.clockwork.settings.ChannelsConfig;

final class AppListPreferenceScreen {
  public final Context context;
  /**
   * One of the AppListFilter constants; AppListTask adds the system-apps link only for
   * ALL_NON_SYSTEM_APPS.
   */
  public final int filter;
  public final ChannelsConfig channelsConfig;
  public final PreferenceManager preferenceManager;

  public AppListPreferenceScreen(
      Context context,
      PreferenceManager preferenceManager,
      ChannelsConfig channelsConfig,
      int filter) {
    this.context = context;
    this.preferenceManager = preferenceManager;
    this.channelsConfig = channelsConfig;
    this.filter = filter;
  }
}
