package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$DismissalConstants;

/**
 * A broadcast receiver to reset the state related to notification dismissals (both synced
 * dismissals, and managed dismissals).
 */
@Deprecated
public final class ResetDismissalsBroadcastReceiver extends BroadcastReceiver {
  private final DismissalManager dismissalManager;
  private final DismissalWriter dismissalWriter;

  public ResetDismissalsBroadcastReceiver(DismissalWriter dataItemsGateway, DismissalManager dismissalManager) {
    this.dismissalWriter = dataItemsGateway;
    this.dismissalManager = dismissalManager;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Any other action leaves both synced and managed dismissals untouched.
    if (intent.getAction().equals("com.google.android.clockwork.stream.bridger.action.DELETE_DISMISSAL_DATA_ITEMS")) {

      // Delete any synced dismissals that are currently present.
      dismissalWriter.dataApiWriter.deleteDataItemsAsync(
              DataApiWriter$DeleteMatcher.fromAnyNode()
              .withPrefix(
                  NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM + "/"))
          .subscribe(DismissalWriter$$ExternalSyntheticLambda2.INSTANCE);

      // Delete any managed dismissals that are currently present.
      synchronized (dismissalManager.lock) {
        // The data item deletion above is only started and may finish later. This clear takes
        // effect before onReceive returns, so lookups stop matching managed dismissals at once.
        dismissalManager.packageNameToDismissalRecords.clear();
      }
    }
  }
}
