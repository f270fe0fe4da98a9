/*
 * Chooses between high and low priority Bluetooth LE client configurations from two inputs:
 * ambient start and stop broadcasts, and plugged state reported by the battery listener callbacks.
 * Ambient changes apply at once, while battery and power changes are coalesced through a
 * one-second delay on the handler. The configuration is pushed only when
 * enableBlePriorityModeUpdates is set.
 */
package com.google.android.clockwork.home.ios;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.clockwork.home.battery.BatteryStateManager;
import com.google.android.clockwork.home.battery.BatteryStateManager$Listener;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.DockEvent;
import com.google.android.clockwork.home.events.PowerConnectionEvent;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.ConnectionApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.ConnectionConfiguration;

/**
 * Manages requests for low latency connectivity (with iOS devices) when the device is not in
 * ambient mode or is plugged in.
 *
 * <p>Monitors broadcast actions notifying that ambient mode (screen off) has started/stopped.
 *
 * <p>Also receives callback from BatteryStateManager when plugged state changes.
 *
 * <p>Registered to receive callbacks when battery state changes.
 */
public final class IosConnectionPriorityManager extends BroadcastReceiver implements
    BatteryStateManager$Listener {

  private static final String TAG = "AltConnectionPriority";

  private static final String AMBIENT_STARTED_ACTION =
      "com.google.android.wearable.action.AMBIENT_STARTED";

  private static final String AMBIENT_STOPPED_ACTION =
      "com.google.android.wearable.action.AMBIENT_STOPPED";

  /**
   * While false, ambient and plugged state are still tracked but no configuration is pushed, so a
   * later call applies the latest state.
   */
  public boolean enableBlePriorityModeUpdates;

  private boolean dreaming = false;

  private boolean plugged = false;

  /**
   * handler and debounceTask are assigned outside this class and must be set before the first
   * battery or power callback, which uses them directly.
   */
  public Handler handler;

  public Runnable debounceTask;

  @Override
  public void onDockEvent(DockEvent event) { /* Nothing to do here... */ }

  @Override
  public void onBatteryStateChange(BatteryChargeStateEvent event) {
    plugged = event.plugged;
    debounceUpdateBtlePriority();
  }

  @Override
  public void onPowerConnectionEvent(PowerConnectionEvent event) {
    plugged = event.connected;
    debounceUpdateBtlePriority();
  }

  private void debounceUpdateBtlePriority() {
    // Removing the pending task first means a burst of changes within one second produces a single
    // run, 1000 ms after the last change.
    handler.removeCallbacks(debounceTask);
    handler.postDelayed(debounceTask, 1000);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (AMBIENT_STARTED_ACTION.equals(action)) {
      dreaming = true;
      maybeUpdateBtlePriority();
    } else if (AMBIENT_STOPPED_ACTION.equals(action)) {
      dreaming = false;
      maybeUpdateBtlePriority();
    }
  }

  public final void maybeUpdateBtlePriority() {
    if (enableBlePriorityModeUpdates) {
      // Low priority is chosen only when unplugged and in ambient mode: plugged=false with
      // dreaming=true gives false, and every other combination gives true.
      boolean highPriorityMode = plugged || !dreaming;
      ConnectionConfiguration configuration =
          ConnectionConfiguration.createBluetoothLEClientConfig(highPriorityMode);
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "maybeUpdateBtlePriority - highPriorityMode="
            + highPriorityMode);
      }
      WearableHost.setCallback(
          Wearable.ConnectionApi.putConfig(WearableHost.getSharedClient(), configuration),
          result -> {
            Status status = (Status) result;
            // A failed putConfig is only logged and is not retried here.
            if (!status.isSuccess()) {
              Log.w(TAG, "putConfig failed when updating BTLE priority: " + status);
            }
          });
    }
  }
}
