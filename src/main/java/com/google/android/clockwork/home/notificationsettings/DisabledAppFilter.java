/*
 * Keeps only the apps that ChannelsConfig reports as blocked, for the disabled-apps screen.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;

import com.google.android.clockwork.settings.ChannelsConfig;
import com.google.android.wearable.app.R;

final class DisabledAppFilter extends AppFilter {
  private final ChannelsConfig channelsConfig;
  private final Context context;

  public DisabledAppFilter(Context context, ChannelsConfig channelsConfig) {
    super(context);
    this.context = context;
    this.channelsConfig = channelsConfig;
  }

  @Override
  protected final boolean passesFilter(AppEntry appEntry) {
    // This ignores system flags and the launcher set, so system and non-system apps both pass when
    // they are blocked.
    return channelsConfig.isAppBlocked(context, appEntry.packageName);
  }

  @Override
  public final int getScreenTitle() {
    return R.string.notification_settings_disabled_apps_title;
  }
}
