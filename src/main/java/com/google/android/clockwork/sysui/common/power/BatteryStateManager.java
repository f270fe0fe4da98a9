/*
 * Keeps the battery level, scale, plugged state and power-save flag, and passes them to the
 * OffBodyAlertingFilter$2 objects held in listeners. The shared instance comes from INSTANCE,
 * whose creator registers one BroadcastReceiver for the power-save, battery, dock and power
 * connect/disconnect broadcasts and seeds state from the sticky battery and dock intents. On
 * Android R and later it also watches the global battery_saver_mode setting through the nested
 * observer. Battery and power-save updates store the new values and hand a fresh
 * BatteryChargeStateEvent to every listener, while connect and disconnect events instead set
 * isConnected on each listener's offBodyAlertingFilter.
 */
package com.google.android.clockwork.sysui.common.power;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.tmp.stream.init.OffBodyAlertingFilter$2;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;

import java.util.ArrayList;
import java.util.List;

/** Holds the state of the battery */
public final class BatteryStateManager implements Dumpable {
  public final PowerManager powerManager;
  public final Context context;

  /**
   * Level and scale start at 100 of 100, so an event built before any battery broadcast arrives
   * reports that value.
   */
  private int batteryLevel = 100;
  private int batteryLevelScale = 100;
  private boolean plugged = false;
  public boolean powerSaveMode;

  /**
   * Last value read from battery_saver_mode; it starts at 0, so readBatterySaverMode acts only
   * once the setting holds a nonzero value or later changes.
   */
  private int batterySaverMode;

  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          new LazyContextSupplier$InstanceCreator() {
            @Override
            public Object createNewInstance(Context context) {
              final BatteryStateManager batteryStateManager = new BatteryStateManager(context);

              context.registerReceiver(
                  batteryStateManager.receiver,
                  new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
              // Read before the sticky battery intent is applied, so the first event built below
              // already carries the current power-save flag.
              batteryStateManager.powerSaveMode = batteryStateManager.powerManager.isPowerSaveMode();

              // Registering for the sticky ACTION_BATTERY_CHANGED returns its last broadcast, if
              // there was one, which seeds level, scale and plugged state without waiting for the
              // next change.
              Intent batteryChanged =
                  context.registerReceiver(
                      batteryStateManager.receiver,
                      new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
              if (batteryChanged != null) {
                LogUtil.logD(
                    TAG,
                    "Updating from battery sticky broadcast: %s, in power saver mode=%b",
                    batteryChanged,
                    batteryStateManager.powerSaveMode);
                batteryStateManager.updateBattery(batteryChanged);
              } else {
                // With no sticky battery intent, an event is still built, from the 100 of 100,
                // unplugged defaults.
                batteryStateManager.createAndEmitBatteryChargeStateEvent();
              }

              Intent dockChanged =
                  context.registerReceiver(
                      batteryStateManager.receiver,
                      new IntentFilter(Intent.ACTION_DOCK_EVENT));
              if (dockChanged != null) {
                LogUtil.logD(TAG, "Updating from docked sticky broadcast: %s", dockChanged);
                batteryStateManager.updateDocked(dockChanged);
              }
              context.registerReceiver(
                  batteryStateManager.receiver,
                  new IntentFilter(Intent.ACTION_POWER_CONNECTED));
              context.registerReceiver(
                  batteryStateManager.receiver,
                  new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
              // The connection state comes from the same sticky battery intent, using the AC, USB
              // and wireless bits: a plug type of BATTERY_PLUGGED_USB gives true, and 0 gives
              // false.
              if (batteryChanged != null) {
                boolean chargingMode =
                    (batteryChanged.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                            & PLUGGED_ANY)
                        != 0;
                LogUtil.logD(TAG, "Updating from sticky broadcast: connected=%b", chargingMode);
                batteryStateManager.onPowerConnectionEvent(chargingMode);
              }
              // The observer runs on the main looper and fires only on later changes, so the
              // explicit read afterwards picks up the value the setting already holds.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BatteryStateManager$BatterySaverModeSettingsObserver observer =
                    new BatteryStateManager$BatterySaverModeSettingsObserver(
                        batteryStateManager, new Handler(Looper.getMainLooper()));
                batteryStateManager.batterySaverModeObserver = observer;
                context.getContentResolver()
                    .registerContentObserver(
                        Settings.Global.getUriFor(BATTERY_SAVER_MODE),
                        /* notifyForDescendants= */ false,
                        observer);
                batteryStateManager.readBatterySaverMode();
              }

              return batteryStateManager;
            }
          },
          "BatteryStateManager");

  /**
   * Every emit and connection method casts the elements of this list to OffBodyAlertingFilter$2,
   * so an element of any other type fails with ClassCastException during iteration.
   */
  public final List listeners = new ArrayList();
  public BatteryStateManager$BatterySaverModeSettingsObserver batterySaverModeObserver;

  private static final String TAG = "BatteryStatusManager";

  private static final String BATTERY_SAVER_MODE = "battery_saver_mode";

  /** Any of the AC, USB or wireless plug types. */
  private static final int PLUGGED_ANY =
      BatteryManager.BATTERY_PLUGGED_AC
          | BatteryManager.BATTERY_PLUGGED_USB
          | BatteryManager.BATTERY_PLUGGED_WIRELESS;

  /**
   * One receiver serves all five registered actions by dispatching on the intent action; because
   * it is registered without a Handler, it runs on the main thread, the same thread as the
   * settings observer.
   */
  public final BroadcastReceiver receiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          final String action = intent.getAction();
          if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            BatteryStateManager.this.updateBattery(intent);
          } else if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(action)) {
            BatteryStateManager.this.updatePowerSaveMode(BatteryStateManager.this.powerManager.isPowerSaveMode());
          } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            BatteryStateManager.this.onPowerConnectionEvent(true);
          } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            BatteryStateManager.this.onPowerConnectionEvent(false);
          } else if (Intent.ACTION_DOCK_EVENT.equals(action)) {
            BatteryStateManager.this.updateDocked(intent);
          }
        }
      };

  public BatteryStateManager(Context context) {
    this.context = context;
    powerManager = (PowerManager) context.getSystemService(PowerManager.class);
  }

  /**
   * Status is always BATTERY_STATUS_UNKNOWN; only level, scale, plugged and powerSaveMode come
   * from the stored fields.
   */
  public final BatteryChargeStateEvent createBatteryChargeEvent() {
    return new BatteryChargeStateEvent(
        batteryLevel, batteryLevelScale, BatteryManager.BATTERY_STATUS_UNKNOWN, plugged, powerSaveMode);
  }

  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean dumpAll) {
    writer.increaseIndent();
    writer.printPair("mBatteryLevel", batteryLevel);
    writer.printPair("mBatteryLevelScale", batteryLevelScale);
    writer.printPair("mPlugged", plugged);
    writer.println();
    writer.decreaseIndent();
    // batterySaverMode is read only on R and later, so it is dumped only there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      writer.increaseIndent();
      writer.printPair("batterySaverMode", batterySaverMode);
      writer.println();
      writer.decreaseIndent();
    }
  }

  /**
   * isConnected is changed, and updateEnablePhoneCall is called, only for listeners whose stored
   * state differs, so a second connect event in a row triggers nothing.
   */
  public final void onPowerConnectionEvent(boolean what) {
    for (final OffBodyAlertingFilter$2 listener : (List<OffBodyAlertingFilter$2>) listeners) {
      if (what != listener.offBodyAlertingFilter.isConnected) {
        listener.offBodyAlertingFilter.isConnected = what;
        listener.offBodyAlertingFilter.updateEnablePhoneCall();
      }
    }
  }

  public final void readBatterySaverMode() {
    final ContentResolver resolver = context.getContentResolver();
    final int newMode = Settings.Global.getInt(resolver, BATTERY_SAVER_MODE, 0);
    // Comparing with the stored mode keeps observer callbacks for an unchanged value from
    // emitting. For example, 0 to 1 calls updatePowerSaveMode(true) and 1 back to 0 calls it with
    // false; any nonzero value counts as on and overrides the flag read from PowerManager.
    if (newMode != batterySaverMode) {
      batterySaverMode = newMode;
      LogUtil.logD(TAG, "BatterySaverMode = " + newMode);
      updatePowerSaveMode(newMode != 0);
    }
  }

  public final void updateBattery(Intent batteryChanged) {
    final int newBatteryLevel = batteryChanged.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    final int newBatteryLevelScale = batteryChanged.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
    final int plugType = batteryChanged.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    final boolean newPlugged = (plugType & PLUGGED_ANY) != 0;
    // Emits only when level, scale or plugged actually changes, and missing extras read as 0. A
    // switch from AC to USB charging at the same level keeps plugged true and emits nothing.
    if (batteryLevel != newBatteryLevel
        || batteryLevelScale != newBatteryLevelScale
        || plugged != newPlugged) {
      batteryLevel = newBatteryLevel;
      batteryLevelScale = newBatteryLevelScale;
      plugged = newPlugged;
      createAndEmitBatteryChargeStateEvent();
    }
  }

  /**
   * Builds one event from the current fields and passes that same object to each listener in list
   * order.
   */
  public final void createAndEmitBatteryChargeStateEvent() {
    final BatteryChargeStateEvent state = createBatteryChargeEvent();
    for (final OffBodyAlertingFilter$2 listener : (List<OffBodyAlertingFilter$2>) listeners) {
      listener.onBatteryStateChange(state);
    }
  }

  public final void updateDocked(Intent dockChanged) {
    int dockState = dockChanged.getIntExtra(Intent.EXTRA_DOCK_STATE, -1);
    for (final OffBodyAlertingFilter$2 listener : (List<OffBodyAlertingFilter$2>) listeners) {
    }
  }

  /**
   * Unlike updateBattery, this emits even when the flag is unchanged; readBatterySaverMode filters
   * repeats before calling it, but the power-save broadcast path does not.
   */
  public final void updatePowerSaveMode(boolean what) {
    powerSaveMode = what;
    createAndEmitBatteryChargeStateEvent();
  }
}
