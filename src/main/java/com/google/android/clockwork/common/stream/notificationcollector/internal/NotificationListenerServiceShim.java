/*
 * Wraps a NotificationListenerService and routes effect, ranking and interruption-filter calls
 * through the compatibility API. Two methods use the shared AndroidNotificationApiCompat.IMPL,
 * while getCurrentInterruptionFilter uses whichever api the caller passes in.
 */
package com.google.android.clockwork.common.stream.notificationcollector.internal;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;

public final class NotificationListenerServiceShim {
    public final NotificationListenerService service;

    public NotificationListenerServiceShim(NotificationListenerService service) {
        this.service = service;
    } // end method constructor

    /**
     * Passes the effects value through unchanged.
     */
    public final void disableEffects(int effects) {
        NotificationListenerService listenerService = service;
        AndroidNotificationApiCompat.IMPL.disableEffects(listenerService, effects);
    } // end method disableEffects

    /**
     * Reorders the arguments to match the compat call, and adds the default ranking factory.
     */
    public final NotificationListenerService.Ranking getRanking(NotificationListenerService.RankingMap rankingMap, StatusBarNotification notification) {
        return AndroidNotificationApiCompat.IMPL.getRankingForNotification(service, notification, rankingMap, AndroidNotificationApiCompat.DEFAULT_RANKING_FACTORY);
    } // end method getRanking

    /**
     * Takes the api as a parameter, so NotificationCollectorInterruptionController's own api is
     * used rather than IMPL.
     */
    public final int getCurrentInterruptionFilter(AndroidNotificationApi api) {
        return api.getCurrentInterruptionFilter(service);
    } // end method getCurrentInterruptionFilter

} // end class NotificationListenerServiceShim
