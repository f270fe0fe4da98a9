/*
 * Wraps a NotificationListenerService so callers can read and set listener hints and look up
 * notification rankings without handling SecurityException themselves. Each method that calls the
 * service in a try block catches SecurityException and logs it; the getters then return -1 for
 * hints or null for a ranking, and requestListenerHints just returns. getRanking works with
 * getRankingMap: a caller may pass a map it fetched earlier, or null to use the service's current
 * ranking.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal;

import android.service.notification.NotificationListenerService;
import android.service.notification.NotificationListenerService.Ranking;
import android.service.notification.NotificationListenerService.RankingMap;
import android.service.notification.StatusBarNotification;

import com.google.android.clockwork.common.logging.LogUtil;

/** Thin pass-through wrapper around NotificationListenerService. */
public final class DefaultAndroidNotificationApi {
  public final NotificationListenerService notificationListenerService;

  public DefaultAndroidNotificationApi(NotificationListenerService notificationListenerService) {
    this.notificationListenerService = notificationListenerService;
  }

  /**
   * Returns the service's hint bits, or -1 when the service refuses the call with a
   * SecurityException, so -1 means the hints could not be read.
   */
  public final int getCurrentListenerHints() {
    try {
      return this.notificationListenerService.getCurrentListenerHints();
    } catch (SecurityException exception) {
      LogUtil.logE(
          "NotificationApi", exception, "Failed to get listener hints from NotificationListenerService");
      return -1;
    }
  }

  public final RankingMap getRankingMap() {
    return notificationListenerService.getCurrentRanking();
  }

  public final Ranking getRanking(RankingMap rankingMap, StatusBarNotification sbn) {
    // RankingMap.getRanking fills this Ranking in place, and it is returned only when that call
    // reports a match for the notification's key.
    Ranking ranking = new Ranking();
    // Fall back to the current ranking when no map is given.
    if (rankingMap == null) {
      rankingMap = notificationListenerService.getCurrentRanking();
    }
    if (sbn == null) {
      LogUtil.logE("NotificationApi", "Could not determine ranking, notification is null.");
      return null;
    }
    try {
      // The lookup uses sbn.getKey(); a false result means the map has no entry for that key,
      // which gives null and a warning.
      if (rankingMap.getRanking(sbn.getKey(), ranking)) {
        return ranking;
      }
      LogUtil.logW("NotificationApi", "Could not determine ranking for " + sbn);
      return null;
    } catch (SecurityException e) {
      LogUtil.logE(
          "NotificationApi",
          e,
          "Notifications disabled. service="
              + notificationListenerService
              + " can't determine ranking for "
              + sbn);
      return null;
    }
  }

  /**
   * Failures are logged and swallowed, so a caller cannot tell from this method whether the new
   * hints took effect.
   */
  public final void requestListenerHints(int hints) {
    try {
      LogUtil.logDOrNotUser("NotificationApi", "Updating notification listener hints to: %d", hints);
      notificationListenerService.requestListenerHints(hints);
    } catch (SecurityException exception) {
      LogUtil.logE("NotificationApi", exception, "Failed to update listener hints to: " + hints);
    }
  }
}
