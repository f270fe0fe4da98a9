/*
 * Refreshes a PolicyCache each time the policy change broadcast it was registered for arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Update NotificationManager.Policy cache when changes happen. */
final class PolicyChangeReceiver extends BroadcastReceiver {

  final PolicyCache policyCache;

  public PolicyChangeReceiver(PolicyCache cache) {
    policyCache = cache;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    PolicyCache cache = this.policyCache;
    // Replaces the cached value at once, so later getPolicy calls skip the lazy load.
    cache.policy = cache.notificationManager.getNotificationPolicy();
  }
}
