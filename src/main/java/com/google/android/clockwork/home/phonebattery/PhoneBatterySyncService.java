/*
 * Keeps a GATT connection to the paired phone and publishes its battery level to the complication
 * provider. The service counts complications from start actions and stops when the count drops to
 * zero. On create it stores the unknown level -2, asks for nodes with the companion_gatt_server
 * capability and registers a BLE state receiver. A nearby capable node leads to
 * connectToCompanion, which picks a bonded device and opens GATT with callbacks bound to this
 * service. storeBatteryLevel writes the preference the provider reads and refreshes every
 * complication; disconnectGatt marks the level -1.
 */
package com.google.android.clockwork.home.phonebattery;

import android.app.AlarmManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;
import android.os.SystemClock;

import com.google.android.gms.wearable.Node;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import android.support.wearable.complications.ProviderUpdateRequester;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Strings;
import unnamed.BatteryGattCallback;
import unnamed.BatteryNodeCapabilityCallback;
import unnamed.BleStateChangeReceiver;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import unnamed.GattEventHandler;
import unnamed.LogUtil;
import unnamed.ReconnectAlarmListener;
import unnamed.RefreshAlarmListener;

/** Receives phone battery updates on Wear and propagates them to the UI layer. */
public class PhoneBatterySyncService extends Service {

  /**
   * Five minutes in milliseconds, 300000.
   */
  public static final long syncIntervalMillis = TimeUnit.MINUTES.toMillis(5);
  /**
   * Two minutes in milliseconds, 120000, the delay used by scheduleReconnect; the value fits in an
   * int.
   */
  private static final int reconnectDelayMillis = (int) TimeUnit.MINUTES.toMillis(2);

  private BatteryGattCallback notificationCallback;
  public BluetoothGatt gatt;
  private ProviderUpdateRequester complicationUpdater;
  private SharedPreferences preferences;
  /**
   * Number of complications counted from start actions. It starts at zero in each new service
   * instance, including one the system recreates.
   */
  private int activeComplications;
  /**
   * Holds BluetoothProfile states. This class sets only DISCONNECTED and CONNECTING, and
   * connectToCompanion proceeds only from DISCONNECTED.
   */
  public int connectionState;
  public AlarmManager alarmManager;
  /**
   * True while a nearby node with the gatt server capability is known; scheduleReconnect sets an
   * alarm only when this is true.
   */
  public boolean hasBatteryNode;

  public final AlarmManager.OnAlarmListener refreshAlarm = new RefreshAlarmListener(this);
  private final BroadcastReceiver bluetoothStateReceiver = new BleStateChangeReceiver(this);
  private final GattEventHandler gattCallback = new GattEventHandler(this);
  public final AlarmManager.OnAlarmListener reconnectAlarm = new ReconnectAlarmListener(this);
  public final CapabilityApi.CapabilityListener nodeListener = this::onNodesChanged;

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    alarmManager = getSystemService(AlarmManager.class);
    preferences = (SharedPreferences) HomePrefs.INSTANCE.get(this);
    // Named by string: the provider is only the target of the update requests.
    ComponentName componentName = new ComponentName(this, "com.google.android.clockwork.home.phonebattery.PhoneBatteryProviderService");
    complicationUpdater = new ProviderUpdateRequester(this, componentName);

    connectionState = BluetoothProfile.STATE_DISCONNECTED;
    // Starts at the unknown value, so the provider shows placeholder text until a real level
    // arrives.
    storeBatteryLevel(-2);

    DataApi dataApi = Wearable.DataApi;
    WearableHost.setCallback(
        Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), "companion_gatt_server", 1),
        new BatteryNodeCapabilityCallback(this));

    IntentFilter intentFilter =
        new IntentFilter("android.bluetooth.adapter.action.BLE_STATE_CHANGED");
    registerReceiver(bluetoothStateReceiver, intentFilter);
  }

  @Override
  public final void onDestroy() {
    unregisterReceiver(bluetoothStateReceiver);

    BatteryGattCallback callback = notificationCallback;
    BluetoothGatt bluetoothGatt = gatt;
    // Notifications are turned off by writing the disable value to the descriptor saved by the
    // GATT callback. If the write cannot be started, the connection is closed at once; if it
    // starts, this method leaves the connection open. With no connection or no descriptor, the
    // connection is closed directly.
    if (bluetoothGatt != null && callback.notificationDescriptor != null) {
      BluetoothGattDescriptor descriptor = callback.notificationDescriptor;
      descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
      if (!bluetoothGatt.writeDescriptor(callback.notificationDescriptor)) {
        disconnectGatt();
      }
    } else {
      LogUtil.warn("PhoneBatterySyncSrvc", "Could not disable battery notifications on companion");
      disconnectGatt();
    }

    DataApi dataApi = Wearable.DataApi;
    Wearable.CapabilityApi.removeCapabilityListener(WearableHost.getSharedClient(), this.nodeListener, "companion_gatt_server");

    // Written after any disconnect, so the final stored value is -2 rather than the -1 that
    // disconnectGatt writes.
    storeBatteryLevel(-2);
    LogUtil.info("PhoneBatterySyncSrvc", "Phone battery sync service destroyed");
    super.onDestroy();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent is what START_STICKY delivers when the system recreates the service.
    if (intent == null) {
      LogUtil.info("PhoneBatterySyncSrvc", "Service restarted by system");
    } else {
      String action = intent.getAction();
      if ("complication_activated".equals(action)) {
        LogUtil.info("PhoneBatterySyncSrvc", "New complication activated");
        activeComplications += 1;
      } else if ("complication_deactivated".equals(action)) {
        LogUtil.info("PhoneBatterySyncSrvc", "Complication deactivated");
        activeComplications -= 1;
        // Example: two activations and then two deactivations move the count 1, 2, 1, 0, and only
        // the last one stops the service. stopSelf(startId) stops it only if no later start has
        // arrived.
        if (activeComplications == 0) {
          LogUtil.info("PhoneBatterySyncSrvc", "No active complications, stopping service");
          stopSelf(startId);
        }
      }
    }
    LogUtil.infoFormat("PhoneBatterySyncSrvc", "Num active complications: %d", activeComplications);
    return START_STICKY;
  }

  /**
   * Stores the battery level and requests a complication update.
   */
  public final void storeBatteryLevel(int batteryLevel) {
    // apply updates the in-memory preferences at once and writes to disk in the background.
    // requestUpdateAll then asks each complication of the provider to fetch data again.
    preferences.edit().putInt("phone_battery", batteryLevel).apply();
    complicationUpdater.requestUpdateAll();
  }

  public final void connectToCompanion() {
    if (connectionState != BluetoothProfile.STATE_DISCONNECTED) {
      return;
    }
    // Set before the lookup so another call made during it returns early; each failure path below
    // restores DISCONNECTED.
    connectionState = BluetoothProfile.STATE_CONNECTING;

    BluetoothDevice companion = null;

    Set<BluetoothDevice> bondedDevices =
        BluetoothAdapter.getDefaultAdapter().getBondedDevices();
    if (bondedDevices.isEmpty()) {
      LogUtil.warn("PhoneBatterySyncSrvc", "No device connected via bluetooth, cannot get battery updates");
      connectionState = BluetoothProfile.STATE_DISCONNECTED;
      return;
    }

    // Rows are read as key/value pairs, with the key in column 0 and the value in column 1, and
    // the scan stops at the companion_address row. If the query returns null, no device is chosen.
    Cursor cursor = getContentResolver().query(SettingsContract.BLUETOOTH_URI, null, null, null, null);
    if (cursor != null) {
      cursor.moveToFirst();
      String address = null;
      for (int i = 0; i < cursor.getCount(); i++) {
        if ("companion_address".equals(cursor.getString(0))) {
          address = cursor.getString(1);
          break;
        }
        cursor.moveToNext();
      }
      cursor.close();

      if (!Strings.isNullOrEmpty(address)) {
        for (BluetoothDevice bondedDevice : bondedDevices) {
          if (address.equals(bondedDevice.getAddress())) {
            companion = bondedDevice;
            break;
          }
        }
      }
      // When no stored address matches a bonded device, the first bonded device that supports LE,
      // alone or as dual mode, is used, since GATT runs over LE.
      if (companion == null) {
        for (BluetoothDevice device : bondedDevices) {
          int deviceType = device.getType();
          if (deviceType == BluetoothDevice.DEVICE_TYPE_LE
              || deviceType == BluetoothDevice.DEVICE_TYPE_DUAL) {
            companion = device;
            break;
          }
        }
      }
    }

    if (companion == null) {
      LogUtil.warn("PhoneBatterySyncSrvc", "Could not get bonded companion");
      connectionState = BluetoothProfile.STATE_DISCONNECTED;
      return;
    }

    LogUtil.infoFormat("PhoneBatterySyncSrvc", "Getting battery level from: %s", companion.getName());
    notificationCallback = new BatteryGattCallback(this.gattCallback);
    // connectionState stays CONNECTING here; within this class, only disconnectGatt returns it to
    // DISCONNECTED.
    gatt = companion.connectGatt(this, false, notificationCallback);
  }

  /**
   * A null result, or one with no nearby node, only clears the flag and leaves any open connection
   * alone. The first nearby node cancels a pending reconnect alarm and connects if the state is
   * DISCONNECTED.
   */
  public final void onNodesChanged(CapabilityInfo nodes) {
    if (nodes == null) {
      clearBatteryNode();
      return;
    }

    for (Node node : nodes.getNodes()) {
      if (node.isNearby()) {
        LogUtil.info("PhoneBatterySyncSrvc", "Node with battery capability found");
        if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
          alarmManager.cancel(reconnectAlarm);
          connectToCompanion();
        }
        hasBatteryNode = true;
        return;
      }
    }
    clearBatteryNode();
  }

  public final void scheduleReconnect() {
    // Disconnecting first stores -1 and cancels both alarms, so the alarm set below is the only
    // reconnect pending.
    disconnectGatt();
    if (hasBatteryNode) {
      // One-shot alarm two minutes from now on the elapsed-time clock, able to wake the device;
      // with a null handler the listener runs on the main thread.
      alarmManager.set(
          AlarmManager.ELAPSED_REALTIME_WAKEUP,
          SystemClock.elapsedRealtime() + reconnectDelayMillis,
          "PhoneBatterySyncSrvc.RECONNECT_ALARM",
          reconnectAlarm,
          null);
    }
  }

  public final void disconnectGatt() {
    storeBatteryLevel(-1);
    LogUtil.info("PhoneBatterySyncSrvc", "Closing existing gatt connection");
    alarmManager.cancel(reconnectAlarm);
    alarmManager.cancel(refreshAlarm);
    try {
      // refresh is looked up by reflection. Any exception, including a missing method or no
      // connection to invoke it on, is only logged, and the close below still runs.
      Method localMethod = BluetoothGatt.class.getMethod("refresh");
      if (localMethod != null) {
        localMethod.invoke(gatt);
      }
    } catch (Exception e) {
      LogUtil.warn("PhoneBatterySyncSrvc", "An exception occurred while refreshing GATT");
    }
    if (gatt != null) {
      gatt.disconnect();
      gatt.close();
      gatt = null;
    }
    // Resetting the state lets the next connectToCompanion call proceed.
    connectionState = BluetoothProfile.STATE_DISCONNECTED;
  }

  private final void clearBatteryNode() {
    hasBatteryNode = false;
    LogUtil.info("PhoneBatterySyncSrvc", "No node with gatt server capability now");
  }
}
