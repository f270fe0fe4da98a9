/*
 * Cancels the screen-lock notification (tag SCREEN_LOCK_NOTIFICATION, id 1) when a keyguard
 * password-set broadcast arrives and the device now reports itself secure.
 */
package com.google.android.clockwork.home;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LongLivedProcessInitializer$KeyguardChangedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both checks must hold: a matching action on a device that is still not secure leaves the
        // notification posted.
        if ("com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET".equals(intent.getAction()) && ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure()) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel("SCREEN_LOCK_NOTIFICATION", 1);
        }
    }
}
