/*
 * Gathers one app's channels from ChannelsConfig. In a single pass over every list in the map, it
 * counts all channels and picks the one whose id matches the requested id.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.clockwork.settings.ChannelsConfig;

import java.util.List;
import java.util.Map;

@TargetApi(26)
final class SingleChannelPreferenceScreen {
  /**
   * Null when no channel has the requested id, including when that id is null; if several channels
   * match, the last one seen wins.
   */
  public final NotificationChannel channel;
  /**
   * Counts channels across all lists, so lists of 2 and 3 channels give 5.
   */
  public final int channelCount;
  public final Context context;
  public final String appName;
  public final String appPackage;
  public final ChannelsConfig channelsConfig;

  /**
   * Only the map's values are walked here; its keys are not read.
   */
  private final Map<String, List<NotificationChannel>> channelsForApp;

  public final PreferenceManager preferenceManager;

  public SingleChannelPreferenceScreen(
      Context context,
      PreferenceManager preferenceManager,
      ChannelsConfig channelsConfig,
      String appPackage,
      String appName,
      String selectedChannelId) {
    this.context = context;
    this.preferenceManager = preferenceManager;
    this.channelsConfig = channelsConfig;
    this.appPackage = appPackage;
    this.appName = appName;
    this.channelsForApp = channelsConfig.getChannelsForApp(context, appPackage);
    int channelCount = 0;
    NotificationChannel selectedChannel = null;
    for (List<NotificationChannel> channels : channelsForApp.values()) {
      for (NotificationChannel channel : channels) {
        channelCount++;
        if (channel.getId().equals(selectedChannelId)) {
          selectedChannel = channel;
        }
      }
    }
    this.channelCount = channelCount;
    this.channel = selectedChannel;
  }
}
