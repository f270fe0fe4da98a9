/*
 * Handles only the COMPLICATION_UPDATE action and ignores every other action. Two independent
 * boolean extras choose the targets. One targets the system provider that the mapping returns for
 * 7, and the other targets TopNotificationProviderService. Either one, both or neither gets
 * requestUpdateAll.
 */
package com.google.android.clockwork.wcs.notification.complication;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.wear.complications.ProviderUpdateRequester;

import com.google.android.clockwork.wcs.complications.SystemProviderMapping;

/** Receives requests for updates to notification complications. */
public final class NotificationComplicationUpdateReceiver extends BroadcastReceiver {

  private final SystemProviderMapping systemProviderMapping;

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("com.google.android.clockwork.wcs.COMPLICATION_UPDATE".equals(intent.getAction())) {
      // A missing extra defaults to false, so no update is requested for this target.
      if (intent.getBooleanExtra("isForUnreadNotification", false)) {
        new ProviderUpdateRequester(
                context,
                (ComponentName) systemProviderMapping.getSystemProviderComponent(7).get())
            .requestUpdateAll();
      }
      // Checked independently of the first extra, so one broadcast can refresh both providers.
      if (intent.getBooleanExtra("isForTopNotification", false)) {
        new ProviderUpdateRequester(
                context, new ComponentName(context, "com.google.android.clockwork.wcs.notification.complication.TopNotificationProviderService"))
            .requestUpdateAll();
      }
    }
  }

  public NotificationComplicationUpdateReceiver(SystemProviderMapping systemProviderMapping) {
    this.systemProviderMapping = systemProviderMapping;
  }
}
