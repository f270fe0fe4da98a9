/*
 * Tracks the eSIM provisioning state and sets up how its notifications are sent. The constructor
 * registers a high-importance notification channel and builds two fixed enum sets that sort
 * provisioning states into interruptive ones and ones that cannot be dismissed. Each
 * ProvisioningState carries a text and a title string resource id. The public, mutable
 * provisioningState starts at NONE.
 */
package com.google.android.clockwork.wcs.esim;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.wearable.app.R;
import com.google.common.collect.Sets;

import java.util.Set;

public final class EsimNotificationController {
    /**
     * In Android's vibration pattern format, the first value is the delay before vibrating and the
     * second is how long to vibrate: no wait, then 150 ms on.
     */
    public static final long[] VIBRATION_PATTERN = {0, 150};
    public final Context context;
    public final Set undismissableStates;
    public final Set interruptiveStates;
    public final NotificationManager notificationManager;
    public ProvisioningState provisioningState;

    public EsimNotificationController(Context context, NotificationManager notificationManager) {
        this.provisioningState = ProvisioningState.NONE;
        // immutableEnumSet takes its first element apart from the rest, so DOWNLOADING is
        // included. The set holds seven states; only NONE and DEACTIVATED_NO_REUSE are left out.
        this.interruptiveStates = Sets.immutableEnumSet(ProvisioningState.DOWNLOADING, new ProvisioningState[]{ProvisioningState.DOWNLOADED, ProvisioningState.ACTIVATING, ProvisioningState.ACTIVATED, ProvisioningState.DEACTIVATED, ProvisioningState.DOWNLOAD_ERROR, ProvisioningState.ACTIVATED_REBOOT_NEEDED});
        // Holds DOWNLOADING, ACTIVATING and ACTIVATED_REBOOT_NEEDED, each of which is also in
        // interruptiveStates.
        this.undismissableStates = Sets.immutableEnumSet(ProvisioningState.DOWNLOADING, new ProvisioningState[]{ProvisioningState.ACTIVATING, ProvisioningState.ACTIVATED_REBOOT_NEEDED});
        this.context = context;
        this.notificationManager = notificationManager;
        // Every new controller registers the channel with the fixed id "esim_channel_id" again,
        // using a name read from resources.
        notificationManager.createNotificationChannel(new NotificationChannel("esim_channel_id", context.getResources().getString(R.string.esim_notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
    }

    public enum ProvisioningState {
        /**
         * NONE uses 0 for both resource ids, which are not valid resource ids, so its strings must
         * not be looked up.
         */
        NONE(0, 0),
        DOWNLOADING(R.string.esim_downloading_notification_text, R.string.esim_downloading_notification_title),
        DOWNLOADED(R.string.esim_downloaded_notification_text, R.string.esim_downloaded_notification_title),
        ACTIVATING(R.string.esim_activating_notification_text, R.string.esim_activating_notification_title),
        ACTIVATED(R.string.esim_activated_notification_text, R.string.esim_activated_notification_title),
        DEACTIVATED(R.string.esim_deactivated_notification_text, R.string.esim_deactivated_notification_title),
        DEACTIVATED_NO_REUSE(R.string.esim_deactivated_no_reuse_notification_text, R.string.esim_deactivated_no_reuse_notification_title),
        DOWNLOAD_ERROR(R.string.esim_download_error_notification_text, R.string.esim_download_error_notification_title),
        ACTIVATED_REBOOT_NEEDED(R.string.esim_activated_reboot_to_connect_text, R.string.esim_activated_reboot_to_connect_title);

        public final int textStringId;
        public final int titleStringId;

        ProvisioningState(int textStringId, int titleStringId) {
            this.textStringId = textStringId;
            this.titleStringId = titleStringId;
        }
    }
}
