/*
 * Listens for the charger being connected or disconnected and, on a background executor, deletes
 * the battery-stats data items from the wearable data layer. The interface methods give whatever
 * registers this receiver the receiver itself, a filter with the two power actions, no sender
 * permission, and no main-thread requirement.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.android.clockwork.battery.Constants;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.Executor;

/**
 * Clears cached battery data when the power status changes.
 */
public final class ClearBatteryDataBroadcastReceiver extends BroadcastReceiver implements
    LongLivedBroadcastReceiver{

  private final Executor bgExecutor;

  public ClearBatteryDataBroadcastReceiver(Executor bgExecutor) {
    this.bgExecutor = bgExecutor;
  }

  @Override
  public BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public IntentFilter getIntentFilter() {
    final IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_POWER_CONNECTED);
    filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
    return filter;
  }

  @Override
  public String getPermission() {
    // Returning null asks for no sender permission, so the filter and the action check in
    // onReceive are the only limits on which intents get handled.
    return null;
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // onReceive returns at once, and building the URI and deleting the data items run later on
    // bgExecutor.
    bgExecutor.execute(new WrappedCwRunnable("ClearBatteryDataBRcvr#onReceive", () -> {
      // The action is checked again so that a null intent, or one with any other action, only logs
      // a warning instead of deleting data.
      if (intent != null
          && (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())
              || Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction()))) {
        Uri batteryUri = new Uri.Builder()
            .authority("local")
            .scheme("wear")
            .path(Constants.PATH_BATTERY_STATS)
            .build();
        WearableHost.consumeUnchecked(
            Wearable.DataApi.deleteDataItems(WearableHost.getSharedClient(), batteryUri));
      } else {
        LogUtil.logW("ClearBatteryDataBRcvr",
            "Invalid intent started ClearBatteryDataBroadcastReceiver: " + intent);
      }
    }));
  }

  @Override
  public boolean requireMainThread() {
    // False fits because onReceive itself does no work beyond handing a task to bgExecutor.
    return false;
  }
}
