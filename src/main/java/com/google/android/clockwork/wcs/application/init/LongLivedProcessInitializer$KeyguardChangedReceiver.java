/*
 * Reacts only to the keyguard password-set broadcast. On a secure device it clears the screen lock
 * notification and binds the off-body keyguard service. Otherwise it unbinds any keyguard
 * connection the initializer holds.
 */
package com.google.android.clockwork.wcs.application.init;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

final class LongLivedProcessInitializer$KeyguardChangedReceiver extends BroadcastReceiver {
    final LongLivedProcessInitializer initializer;

    public LongLivedProcessInitializer$KeyguardChangedReceiver(LongLivedProcessInitializer longLivedProcessInitializer) {
        this.initializer = longLivedProcessInitializer;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!"com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET".equals(intent.getAction())) {
            return;
        }
        if (context.getSystemService(KeyguardManager.class).isDeviceSecure()) {
            context.getSystemService(NotificationManager.class).cancel("SCREEN_LOCK_NOTIFICATION", 1);
            // The password_set extra defaults to false when absent and is passed as 1 for true or
            // 0 for false.
            this.initializer.bindKeyguardOffBodyService(context, intent.getBooleanExtra("password_set", false) ? 1 : 0);
            return;
        }
        LongLivedProcessInitializer longLivedProcessInitializer = this.initializer;
        ServiceConnection serviceConnection = longLivedProcessInitializer.keyguardConnection;
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            // Clearing the field after unbinding stops a later broadcast from unbinding the same
            // connection twice; a null field means there is nothing to unbind.
            this.initializer.keyguardConnection = null;
        }
    }
}
