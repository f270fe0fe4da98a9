/*
 * Keeps the current notification policy, refreshed by a broadcast receiver registered at
 * construction and loaded on demand when nothing is cached yet.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.BackgroundBroadcastRegistrar;

import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

/** Helper class to cache NotificationManager Policy. */
public final class PolicyCache {
  public final NotificationManager notificationManager;

  /**
   * Volatile so that a value written by the receiver is seen by readers on other threads.
   */
  public volatile NotificationManager.Policy policy;

  public PolicyCache(Context context) {
    this.notificationManager = context.getSystemService(NotificationManager.class);

    ((BackgroundBroadcastRegistrar) BackgroundBroadcastRegistrar.INSTANCE.get(context))
        .registerReceiver(
            new PolicyChangeReceiver(this),
            new IntentFilter(NotificationManager.ACTION_NOTIFICATION_POLICY_CHANGED),
            null);
  }

  /**
   * If the system returns null, nothing is cached and the next call queries again.
   */
  public NotificationManager.Policy getPolicy() {
    if (this.policy == null) {
      this.policy = this.notificationManager.getNotificationPolicy();
    }
    return this.policy;
  }
}
