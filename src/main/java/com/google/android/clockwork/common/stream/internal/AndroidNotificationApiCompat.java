/*
 * Picks the notification API implementation for the running device once, when the class is
 * initialised, and exposes it as IMPL alongside a default factory for empty Ranking objects. The
 * nested classes form a chain: AndroidNotificationApi21 overrides the base no-ops with
 * NotificationListenerService calls, AndroidNotificationApi24 adds group-override detection, and
 * AndroidNotificationApi26 adds nothing of its own. Several overrides catch SecurityException, log
 * it and return a neutral value so callers keep running.
 */
package com.google.android.clockwork.common.stream.internal;

import android.support.v4.app.NotificationCompat;
import android.annotation.TargetApi;
import android.app.Notification;
import android.arch.lifecycle.ViewModel;
import android.os.Build;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.NotificationListenerService.Ranking;
import android.service.notification.NotificationListenerService.RankingMap;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi.RankingFactory;

/**
 * Handles differences between the android notification API versions through
 * the implementations that we use on API 21, 24, and 26.
 */
public final class AndroidNotificationApiCompat {
    /**
     * Each call makes a new empty Ranking, which getRankingForNotification then fills in place.
     */
    public static final RankingFactory DEFAULT_RANKING_FACTORY = () -> new Ranking();

    /**
     * Devices on O or later get AndroidNotificationApi26 and all others get
     * AndroidNotificationApi24; AndroidNotificationApi21 is never instantiated here, only
     * extended.
     */
    public static final AndroidNotificationApi IMPL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? new AndroidNotificationApi26()
            : new AndroidNotificationApi24();

    /**
     * Handles differences between the android notification API versions through
     * the implementations that we use on API 21 and 24.
     */
    @TargetApi(21)
    static class AndroidNotificationApi21 extends AndroidNotificationApi {
        @Override
        public final void disableEffects(NotificationListenerService service, int effectsMask) {
            int hintsMask;
            // Only the exact masks 2, 4 and 6 map to a hint, with 6, the bitwise union of 2 and 4,
            // mapping to the combined hint; any other value, such as 0 or 3, requests a hints mask
            // of 0.
            switch (effectsMask) {
                case 2:
                    hintsMask = NotificationListenerService.HINT_HOST_DISABLE_CALL_EFFECTS;
                    break;
                case 4:
                    hintsMask = NotificationListenerService.HINT_HOST_DISABLE_NOTIFICATION_EFFECTS;
                    break;
                case 6:
                    hintsMask = NotificationListenerService.HINT_HOST_DISABLE_EFFECTS;
                    break;
                default:
                    // For defaults (e.g. effectsMask = 0) set no flags
                    hintsMask = 0;
            }

            try {
                if (Log.isLoggable("NotifApiCompat", Log.DEBUG)) {
                    Log.d("NotifApiCompat", "Disabling effects. effects="
                            + effectsMask + " hint=" + hintsMask);
                }
                service.requestListenerHints(hintsMask);
            } catch (SecurityException e) {
                Log.e("NotifApiCompat", "Effects disabled. service="
                                + service + " effects=" + effectsMask,
                        e);
            }
        }

        @Override
        public final void requestInterruptionFilter(
                NotificationListenerService service, int interruptionFilter) {
            try {
                service.requestInterruptionFilter(interruptionFilter);
            } catch (SecurityException e) {
                Log.e("NotifApiCompat", "Notifications disabled. service=" + service
                                + " interruptionFilter=" + interruptionFilter,
                        e);
            }
        }

        @Override
        public final int getCurrentInterruptionFilter(NotificationListenerService service) {
            try {
                return service.getCurrentInterruptionFilter();
            } catch (SecurityException e) {
                Log.e("NotifApiCompat", "Notifications disabled. service=" + service, e);
                // A SecurityException makes this report 0, the same value the base class returns.
                return 0;
            }
        }

        @Override
        public final RankingMap getRankingMap(NotificationListenerService service) {
            return service.getCurrentRanking();
        }

        @Override
        public final Ranking getRankingForNotification(NotificationListenerService service,
                StatusBarNotification sbn, RankingMap optionalRankingMap, RankingFactory factory) {
            Ranking out = null;
            // RankingMap.getRanking fills this object in place, so the factory must hand out a
            // fresh object on each call.
            Ranking inputArg = factory.getRanking();
            RankingMap rankingMap =
                    optionalRankingMap == null ? service.getCurrentRanking() : optionalRankingMap;
            try {
                // Returns null when the key is not in the map or the lookup throws
                // SecurityException; only a successful lookup returns the filled object.
                if (!rankingMap.getRanking(sbn.getKey(), inputArg)) {
                    Log.w("NotifApiCompat",
                            "Could not determine ranking for " + sbn);
                } else {
                    out = inputArg;
                }
            } catch (SecurityException e) {
                Log.e("NotifApiCompat",
                        "Notifications disabled. service=" + service + " can't determine ranking for "
                                + sbn, e);
            }
            return out;
        }

        /**
         * Cancels the notification by its {@code key}; does nothing if the key is null.
         */
        @Override
        public final void cancelNotification(NotificationListenerService service, String packageName,
                String tag, int id, String key) {

          // Unlike the base version, package, tag and id appear only in the log messages.
          if (key != null) {
            try {
              service.cancelNotification(key);
            } catch (NullPointerException e) {
              // NLS.cancelNotification can throw a NullPointerException internally.
              Log.e("NotifApiCompat",
                  "NotificationListenerService.cancelNotification threw an internal "
                      + "NullPointerException. packageName=" + packageName + " tag=" + tag
                      + " id=" + id,
                  e);
            } catch (SecurityException e) {
              Log.e("NotifApiCompat", "Notifications disabled. packageName="
                      + packageName + " tag=" + tag + " id=" + id, e);
            }
          }
        }

        @Override
        public final String getNotificationKey(StatusBarNotification sbn) {
            return sbn.getKey();
        }

        @Override
        public final UserHandle getUser(StatusBarNotification sbn) {
            return sbn.getUser();
        }

        @Override
        public final int getNotificationColor(Notification notification) {
            return notification.color;
        }

        @Override
        public final boolean getSupportsListenerConnectedApi() {
            return true;
        }
    }

    /**
     * Handles differences between the android notification API versions through
     * the implementations that we use on API 24.
     */
    @TargetApi(24)
    static class AndroidNotificationApi24 extends AndroidNotificationApi21 {
        @Override
        public final boolean isGroupOverrideSummary(StatusBarNotification sbn) {
            // True only for a group summary whose StatusBarNotification carries an override group
            // key; a plain summary without one returns false.
            return (sbn.getOverrideGroupKey() != null) && NotificationCompat.isGroupSummary(
                    sbn.getNotification());
        }
    }

    /**
     * Handles differences between the android notification API versions through
     * the implementations that we use on API 26.
     */
    @TargetApi(26)
    static final class AndroidNotificationApi26 extends AndroidNotificationApi24 {
    }
}
