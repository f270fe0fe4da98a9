/*
 * Keeps a wanted interruption filter and pushes it to the notification listener service when
 * conditions allow. At construction it registers an interruption-filter listener, built around the
 * post delegate, with the user settings manager if one is given. The public fields
 * initialFetchComplete and currentInterruptionFilter are not changed by the shown methods after
 * construction, so callers must set both before applyInterruptionFilterIfReady can act.
 */
package com.google.android.clockwork.common.stream.notificationcollector.internal;

import android.util.Log;

import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;
import com.google.android.clockwork.usersettings.UserSettingsManager;
import com.google.android.clockwork.usersettings.UserSettingsManager$InterruptionFilterListener;

public final class NotificationCollectorInterruptionController {
    public final AndroidNotificationApi api;
    public boolean initialFetchComplete;
    public final UserSettingsManager interruptionBridger;
    public int currentInterruptionFilter;
    public final NotificationListenerServiceShim service;

    public NotificationCollectorInterruptionController(NotificationListenerServiceShim service, UserSettingsManager userSettingsManager, NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate delegate) {
        // Binds the controller to the shared AndroidNotificationApiCompat.IMPL; the private
        // constructor takes the api as a parameter.
        this(service, userSettingsManager, delegate, AndroidNotificationApiCompat.IMPL);
    } // end method constructor

    private NotificationCollectorInterruptionController(NotificationListenerServiceShim service, UserSettingsManager userSettingsManager, NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate delegate, AndroidNotificationApi api) {
        // Starts not ready, with filter 0, which applyInterruptionFilterIfReady treats as no
        // filter chosen.
        initialFetchComplete = false;
        currentInterruptionFilter = 0;
        this.api = api;
        this.service = service;
        interruptionBridger = userSettingsManager;
        // A null settings manager means no listener is registered, and the delegate is then never
        // touched.
        if (interruptionBridger != null) {
            // Throws NullPointerException right away when a settings manager is given but the
            // delegate is null.
            delegate.getClass();
            UserSettingsManager$InterruptionFilterListener listener = new UserSettingsManager$InterruptionFilterListener(delegate);
            interruptionBridger.interruptionFilterListeners.add(listener);
        } // end if
    } // end method constructor

    public final void applyInterruptionFilterIfReady() {
        // Reads the filter that is active now, even when not yet ready.
        int activeFilter = service.getCurrentInterruptionFilter(api);
        // Requests only when ready, a filter is set, and it differs from the active one. For
        // example, wanted 2 and active 1 leads to a request for 2, while wanted 2 and active 2
        // does nothing.
        if (initialFetchComplete && currentInterruptionFilter != 0 && currentInterruptionFilter != activeFilter) {
            if (Log.isLoggable("NotifCollectorService", Log.DEBUG)) {
                Log.d("NotifCollectorService",
                        new StringBuilder(48).append("applying interruption filter: filter=").append(currentInterruptionFilter).toString());
            } // end if
            NotificationListenerServiceShim serviceShim = service;
            AndroidNotificationApi notificationApi = api;
            int requestedFilter = currentInterruptionFilter;
            // Sends the request through the wrapped NotificationListenerService.
            notificationApi.requestInterruptionFilter(serviceShim.service, requestedFilter);
        } // end if
    } // end method applyInterruptionFilterIfReady

} // end class NotificationCollectorInterruptionController
