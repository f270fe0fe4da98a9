package com.google.android.clockwork.home.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Binds the KeyguardOffBodyService once a secure lock is set and unbinds it, if bound, when the
 * lock is removed.
 */
final class LongLivedProcessInitializer$KeyguardChangedReceiver extends BroadcastReceiver {
  private final LongLivedProcessInitializer processInitializer;

  LongLivedProcessInitializer$KeyguardChangedReceiver(LongLivedProcessInitializer processInitializer) {
    this.processInitializer = processInitializer;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts with any other action are ignored.
    if ("com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET".equals(
        intent.getAction())) {
      android.app.KeyguardManager keyguardManager =
          (android.app.KeyguardManager)
              context.getSystemService(Context.KEYGUARD_SERVICE);
      // isDeviceSecure decides the direction, not the action alone. A secure device binds the
      // service; otherwise an existing binding is dropped.
      if (keyguardManager.isDeviceSecure()) {
        // Drop the warning notification.
        android.app.NotificationManager notificationManager =
            ((android.app.NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE));
        // The tag and id must match the ones used to post the notification.
        notificationManager.cancel("SCREEN_LOCK_NOTIFICATION", 1);
        // Make sure the KeyguardOffBodyService is running.
        this.processInitializer.bindKeyguardOffBodyService(context);
      } else if (this.processInitializer.keyguardConnection != null) {
        // Unbind the KeyguardOffBodyService.
        context.unbindService(this.processInitializer.keyguardConnection);
        // Cleared so that a later broadcast does not unbind again, because unbinding a connection
        // that is not bound throws.
        this.processInitializer.keyguardConnection = null;
      }
    }
  }
}
