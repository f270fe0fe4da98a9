/*
 * Receives the reverse_connection capability lookup started by
 * IosConnectionListener.updateReverseConnection and, when some node supports it, opens a GATT
 * server and starts connectable BLE advertising. The manager's bleAdvertiser, gattServer and
 * disableRequested are all read and written under the manager's lock. Any failure part way through
 * calls stopAdvertising, so a partly opened server is closed.
 */
package com.google.android.clockwork.home.module.altconnection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;

import googledata.experiments.mobile.wear.features.IosReverseConnectionFeature;
import googledata.experiments.mobile.wear.features.IosReverseConnectionFeatureFlags;

/**
 * Called when we check for reverse capability when we appear disconnected.
 *
 */
final class ReverseCapabilityCallback implements ResultCallback {
  private final IosReverseConnectionManager owner;

  ReverseCapabilityCallback(IosReverseConnectionManager manager) {
    this.owner = manager;
  }

  @Override
  public final void onResult(Result getCapResult) {
    // The cast holds because this callback is attached only to a getCapability call.
    CapabilityApi.GetCapabilityResult reverseConnectionCapabilityResult =
        (CapabilityApi.GetCapabilityResult) getCapResult;
    // On a failed lookup, advertising is left in whatever state it was in.
    if (!reverseConnectionCapabilityResult.mStatus.isSuccess()) {
      CalendarFilter.logE("IosReverseConnection", "getCapability failed: %s",
          reverseConnectionCapabilityResult.mStatus);
      return;
    }
    CapabilityInfo capabilityInfo = reverseConnectionCapabilityResult.getCapability();
    // With no supporting node, nothing can use the reverse link, so any advertising is stopped.
    if (capabilityInfo.getNodes() == null || capabilityInfo.getNodes().isEmpty()) {
      CalendarFilter.logDOrNotUser("IosReverseConnection", "No nodes supporting reverse connection.");
      owner.stopAdvertising();
      return;
    }

    CalendarFilter.logDOrNotUser("IosReverseConnection", "Has reverse connection capability, maybe "
        + "start advertising.");

    IosReverseConnectionManager manager = owner;

    // bleAdvertiser is non-null only between a successful start and stopAdvertising, so a second
    // lookup result does not start advertising twice.
    synchronized (manager.lock) {
      if (manager.bleAdvertiser != null) {
        CalendarFilter.logDOrNotUser("IosReverseConnection", "maybeStartAdvertising but we're "
            + "already advertising, returning.");
        return;
      }
    }

    // Closes any GATT server left open without an advertiser before a new one is opened.
    manager.stopAdvertising();

    synchronized (manager.lock) {
      // A disable set by updateReverseConnection while the lookup was pending wins here, because
      // both sides use this lock.
      if (manager.disableRequested) {
        CalendarFilter.logDOrNotUser("IosReverseConnection", "maybeStartAdvertising with disable "
            + "requested, will not start advertising.");
        return;
      }

      // The server is opened before advertising starts, so a companion that connects after seeing
      // the advertisement reaches ReverseGattServerCallback.
      manager.gattServer =
          manager.bluetoothManager.openGattServer(manager.context, manager.gattServerCallback);
      if (manager.gattServer == null) {
        CalendarFilter.logE("IosReverseConnection", "Failed to open GATT server");
        // Calling stopAdvertising while holding the lock is allowed because Java monitors are
        // reentrant.
        manager.stopAdvertising();
        return;
      }

      BluetoothAdapter bluetoothAdapter = manager.bluetoothManager.getAdapter();
      if (bluetoothAdapter == null) {
        CalendarFilter.logE("IosReverseConnection", "Couldn't get BluetoothAdapter");
        manager.stopAdvertising();
        return;
      }

      // Stored before the null check, so a later stopAdvertising can reset it along with the open
      // server.
      manager.bleAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();

      BluetoothLeAdvertiser advertiser = manager.bleAdvertiser;
      if (advertiser == null) {
        CalendarFilter.logE("IosReverseConnection", "Couldn't get BluetoothLeAdvertiser");
        manager.stopAdvertising();
        return;
      }

      int mode;
      // Any flag value outside the three platform modes is logged and replaced; for example, 7
      // becomes ADVERTISE_MODE_LOW_POWER.
      mode = (int) ((IosReverseConnectionFeatureFlags)
          IosReverseConnectionFeature.INSTANCE.get()).advertiseMode();
      switch (mode) {
        case AdvertiseSettings.ADVERTISE_MODE_BALANCED:
        case AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY:
        case AdvertiseSettings.ADVERTISE_MODE_LOW_POWER:
          break;
        default:
          CalendarFilter.logE("IosReverseConnection",
              "Unsupported advertising mode %d, using default", mode);
          mode = AdvertiseSettings.ADVERTISE_MODE_LOW_POWER;
          break;
      }

      int txPower;
      // Likewise, an unknown tx power level falls back to ADVERTISE_TX_POWER_ULTRA_LOW.
      txPower = (int) ((IosReverseConnectionFeatureFlags)
          IosReverseConnectionFeature.INSTANCE.get()).advertiseTxPower();
      switch (txPower) {
        case AdvertiseSettings.ADVERTISE_TX_POWER_HIGH:
        case AdvertiseSettings.ADVERTISE_TX_POWER_LOW:
        case AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM:
        case AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW:
          break;
        default:
          CalendarFilter.logE("IosReverseConnection",
              "Unsupported advertising tx power %d, using default", txPower);
          txPower = AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW;
          break;
      }

      // The advertisement is connectable and carries only the manufacturer data and the
      // service UUID.
      AdvertiseSettings settings =
          new AdvertiseSettings.Builder()
              .setAdvertiseMode(mode)
              .setTxPowerLevel(txPower)
              .setConnectable(true)
              .build();

      CalendarFilter.logDOrNotUser("IosReverseConnection", "Advertise %s", settings);

      AdvertiseData advertiseData =
          new AdvertiseData.Builder()
              .addManufacturerData(0xe0, IosReverseConnectionManager.MANUFACTURER_SPECIFIC_DATA)
              .addServiceUuid(IosReverseConnectionManager.REVERSE_CONNECTION_SERVICE)
              .build();

      // The start result is delivered asynchronously to AdvertiseLogCallback; bleAdvertiser stays
      // set whatever that result is.
      advertiser.startAdvertising(settings, advertiseData, manager.advertiseCallback);
    }
  }
}
