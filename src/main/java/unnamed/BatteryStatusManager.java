/*
 * Tracks battery level, scale, plugged state and power-save mode, and pushes a
 * BatteryChargeStateEvent to each registered BatteryListener when that snapshot changes. The
 * BatteryStatusReceiver built in the constructor routes broadcasts into onBatteryChanged,
 * setPowerSaveMode, notifyPowerConnectionChanged or notifyDockChanged, and a PowerSaveObserver
 * calls refreshBatterySaverMode when the saver setting changes. Listeners sit in a
 * CopyOnWriteArrayList, so each notify loop iterates a snapshot and is not disturbed by listeners
 * added during it. addListener sends the current state to a new listener at once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.sysui.events.DockEvent;
import com.google.android.clockwork.sysui.events.PowerConnectionEvent;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BatteryStatusManager implements StateDumpable {
   public final Context context;
   public final BroadcastReceiver receiver;
   public final PowerManager powerManager;
   /**
    * Holds BatteryListener instances; the copy-on-write list lets the notify loops run while
    * listeners are being added.
    */
   public final CopyOnWriteArrayList listeners;
   /**
    * Level and scale default to 100 of 100 until the first battery broadcast; onBatteryChanged
    * keeps level at 0 or above and scale above 0.
    */
   private int batteryLevel;
   private int batteryLevelScale;
   private boolean plugged;
   public boolean powerSaveMode;
   /**
    * Last battery_saver_mode value read; it starts at 0, so a first read of 0 sends no event.
    */
   private int batterySaverMode;
   /**
    * True on API level 30 and above; only then does dumpState print batterySaverMode.
    */
   public static final boolean SUPPORTS_BATTERY_SAVER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

   /**
    * Reads the global battery_saver_mode setting, with 0 when absent. Only when the value differs
    * from the cached one does it store the value and map any nonzero mode to power-save on. That
    * call replaces powerSaveMode even if PowerManager last set it.
    */
   public final void refreshBatterySaverMode() {
      ContentResolver resolver = context.getContentResolver();
      int mode = Settings.Global.getInt(resolver, "battery_saver_mode", 0);
      if (mode != this.batterySaverMode) {
         this.batterySaverMode = mode;
         LogUtil.debugLoggable("BatteryStatusManager", TimerEvent.appendInt(mode, "BatterySaverMode = "));
         boolean enabled;
         if (mode != 0) {
            enabled = true;
         } else {
            enabled = false;
         }

         this.setPowerSaveMode(enabled);
      }

   }

   /**
    * Prints the battery snapshot as one indented block, then the saver mode as a second block only
    * on supported platform levels; verbose is not read.
    */
   @Override
   public final void dumpState(IndentingPrinter printer, boolean verbose) {
      printer.increaseIndent();
      printer.printKeyValue("batteryLevel", this.batteryLevel);
      printer.printKeyValue("batteryLevelScale", this.batteryLevelScale);
      printer.printKeyValue("plugged", this.plugged);
      printer.printlnKeyValue("powerSaveMode", this.powerSaveMode);
      printer.newline();
      printer.decreaseIndent();
      if (SUPPORTS_BATTERY_SAVER) {
         printer.increaseIndent();
         printer.printKeyValue("batterySaverMode", this.batterySaverMode);
         printer.newline();
         printer.decreaseIndent();
      }

   }

   /**
    * Parses a battery broadcast, clamps bad values and notifies only when level, scale or plugged
    * state changed. Example: level 80, scale 100, plugged 2 gives plugged true since 2 & 7 = 2. A
    * repeat of the same intent sends nothing.
    */
   public final void onBatteryChanged(Intent intent) {
      boolean plugged = false;
      int level = intent.getIntExtra("level", 0);
      int scale = intent.getIntExtra("scale", 100);
      int pluggedMask = intent.getIntExtra("plugged", 0);
      // AC, USB or wireless power source.
      int pluggingTypeMask = 7;
      // Bits outside the low three are ignored, so a plugged value of 8 gives 8 & 7 = 0 and stays
      // unplugged.
      pluggingTypeMask &= pluggedMask;
      if (level < 0) {
         LogUtil.error("BatteryStatusManager", TimerEvent.wrapInt(level, "Invalid batteryLevel: ", ". Using default values: 0"));
         level = 0;
      }

      // A zero or negative scale is logged and replaced by 100, which keeps the stored scale
      // positive.
      if (scale <= 0) {
         LogUtil.error("BatteryStatusManager", TimerEvent.wrapInt(scale, "Invalid batteryLevelScale: ", ". Using default: 100"));
         scale = 100;
      }

      if (pluggingTypeMask != 0) {
         plugged = true;
      }

      // Power-save mode is not compared here; it changes only through setPowerSaveMode.
      if (this.batteryLevel == level && this.batteryLevelScale == scale && this.plugged == plugged) {
      } else {
         this.batteryLevel = level;
         this.batteryLevelScale = scale;
         this.plugged = plugged;
         this.notifyBatteryChanged();
      }

   }

   /**
    * Builds a fresh event from the cached fields on each call.
    */
   private final BatteryChargeStateEvent createChargeStateEvent() {
      int level = this.batteryLevel;
      int scale = this.batteryLevelScale;
      boolean plugged = this.plugged;
      boolean powerSaveMode = this.powerSaveMode;
      // This manager does not read the charging status, so the event reports it as unknown.
      return new BatteryChargeStateEvent(level, scale, BatteryManager.BATTERY_STATUS_UNKNOWN, plugged, powerSaveMode);
   }

   /**
    * Adds the listener and then sends it the current state right away. The list allows duplicates,
    * so a listener added twice gets each event twice.
    */
   public final void addListener(BatteryListener l) {
      this.listeners.add(l);
      l.onBatteryChargeStateChanged(this.createChargeStateEvent());
   }

   /**
    * Builds one event and hands that same instance to every listener in list order.
    */
   public final void notifyBatteryChanged() {
      BatteryChargeStateEvent event = this.createChargeStateEvent();

      for (BatteryListener listener : (CopyOnWriteArrayList<BatteryListener>) this.listeners) {
         listener.onBatteryChargeStateChanged(event);
      }

   }

   /**
    * Connect and disconnect are sent as their own event and do not change the cached plugged flag.
    */
   public final void notifyPowerConnectionChanged(boolean connected) {
      PowerConnectionEvent event = new PowerConnectionEvent(connected);

      for (BatteryListener listener : (CopyOnWriteArrayList<BatteryListener>) this.listeners) {
         listener.onPowerConnectionChanged(event);
      }

   }

   /**
    * Passes the dock state extra through unchanged, or -1 when the intent has none.
    */
   public final void notifyDockChanged(Intent intent) {
      int dockState = intent.getIntExtra("android.intent.extra.DOCK_STATE", -1);
      DockEvent event = new DockEvent(dockState);
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((BatteryListener)iterator.next()).onDockChanged(event);
      }

   }

   /**
    * Notifies listeners on every call, even when the value is unchanged.
    */
   public final void setPowerSaveMode(boolean powerSaveMode) {
      this.powerSaveMode = powerSaveMode;
      this.notifyBatteryChanged();
   }

   /**
    * Starts at 100 of 100 and unplugged. The receiver is created here but is not registered in
    * this constructor.
    */
   public BatteryStatusManager(Context context) {
      this.batteryLevel = 100;
      this.batteryLevelScale = 100;
      this.plugged = false;
      this.listeners = new CopyOnWriteArrayList<BatteryListener>();
      this.context = context;
      Object service = context.getSystemService(PowerManager.class);
      this.powerManager = (PowerManager)service;
      this.receiver = new BatteryStatusReceiver(this);
   }
}
