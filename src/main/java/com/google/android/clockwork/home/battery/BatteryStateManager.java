/*
 * A single process-wide instance registers one receiver for five system broadcasts and caches the
 * battery level, scale, status, plug state, power saving and dock state. Battery and power-save
 * broadcasts update the cache and fan out one BatteryChargeStateEvent. Power connection and dock
 * broadcasts are forwarded as their own events. Every fan-out walks a copy of the listener list,
 * so a listener may add or remove listeners during a callback without breaking the loop. dumpState
 * prints the cached fields.
 */
package com.google.android.clockwork.home.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.DockEvent;
import com.google.android.clockwork.home.events.PowerConnectionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the battery level, charging, power saving, power connection and dock state from the
 * system broadcasts and passes each change on to its listeners.
 */
public final class BatteryStateManager implements Dumpable {
    /**
     * The first get runs create, which registers the receiver, so registration happens once per
     * process.
     */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(BatteryStateManager::create, "BatteryStateManager");

    /** Any of the AC, USB or wireless plug types. */
    private static final int PLUGGED_ANY = BatteryManager.BATTERY_PLUGGED_AC
            | BatteryManager.BATTERY_PLUGGED_USB | BatteryManager.BATTERY_PLUGGED_WIRELESS;

    /**
     * Filled by addListener and open to direct edits by callers; the emit methods iterate a copy,
     * never this list itself.
     */
    public final List<BatteryStateManager$Listener> listeners = new ArrayList<>();
    /**
     * Used at creation and again on each power-save broadcast, because that broadcast carries no
     * value and the mode must be re-queried.
     */
    private final PowerManager powerManager;

    /** Level 100 of 100, unplugged, until a battery broadcast arrives. */
    private int batteryLevel = 100;
    private int batteryLevelScale = 100;
    /**
     * Starts at 0, so a first broadcast with a nonzero status counts as a change.
     */
    private int batteryStatus;
    private boolean plugged;
    private boolean powerSaveMode;
    /**
     * Kept only for dumpState; listeners receive the state inside each DockEvent.
     */
    private int dockState = Intent.EXTRA_DOCK_STATE_UNDOCKED;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                updateBattery(intent);
            } else if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(action)) {
                // Even when only power saving changed, listeners get the full battery event with
                // this flag updated.
                powerSaveMode = powerManager.isPowerSaveMode();
                emitBatteryChargeState();
            } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                // Power connect and disconnect do not touch the plugged field, which follows
                // battery broadcasts alone.
                emitPowerConnection(true);
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                emitPowerConnection(false);
            } else if (Intent.ACTION_DOCK_EVENT.equals(action)) {
                updateDocked(intent);
            }
        }
    };

    private BatteryStateManager(Context context) {
        this.powerManager = context.getSystemService(PowerManager.class);
    }

    /** Registers for the broadcasts; the sticky battery and dock broadcasts seed the state. */
    private static BatteryStateManager create(Context context) {
        BatteryStateManager manager = new BatteryStateManager(context);
        // Read before the receiver is registered, so the very first event already carries the
        // right mode.
        manager.powerSaveMode = manager.powerManager.isPowerSaveMode();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(manager.receiver, filter);
        // Registering for a sticky broadcast returns its last intent, or null if none was sent
        // yet. The seed happens while the listener list is still empty, so it reaches no one;
        // later listeners get this state through addListener.
        Intent batteryChanged =
                context.registerReceiver(manager.receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryChanged != null) {
            manager.updateBattery(batteryChanged);
        }
        Intent dockChanged =
                context.registerReceiver(manager.receiver, new IntentFilter(Intent.ACTION_DOCK_EVENT));
        if (dockChanged != null) {
            manager.updateDocked(dockChanged);
        }
        return manager;
    }

    /** The new listener gets the current battery state at once. */
    public void addListener(BatteryStateManager$Listener listener) {
        listeners.add(listener);
        // The new listener gets the current state even when nothing has changed since the last
        // emit.
        listener.onBatteryStateChange(createBatteryChargeEvent());
    }

    public BatteryChargeStateEvent createBatteryChargeEvent() {
        return new BatteryChargeStateEvent(
                batteryLevel, batteryLevelScale, batteryStatus, plugged, powerSaveMode);
    }

    /** Listeners hear of a battery broadcast only when level, scale, status or plug changed. */
    private void updateBattery(Intent batteryChanged) {
        // A missing extra reads as 0. For example, EXTRA_PLUGGED of BATTERY_PLUGGED_USB overlaps
        // PLUGGED_ANY and gives plugged true, while 0 (on battery) gives false. A level falling
        // from 80 to 79 emits, but a repeat broadcast that differs only in other extras, such as
        // temperature, does not.
        int level = batteryChanged.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryChanged.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        int status = batteryChanged.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        boolean nowPlugged =
                (batteryChanged.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) & PLUGGED_ANY) != 0;
        if (level != batteryLevel || scale != batteryLevelScale || status != batteryStatus
                || nowPlugged != plugged) {
            batteryLevel = level;
            batteryLevelScale = scale;
            batteryStatus = status;
            plugged = nowPlugged;
            emitBatteryChargeState();
        }
    }

    private void updateDocked(Intent dockChanged) {
        // Without the extra the state reads as undocked. Unlike the battery update, every dock
        // broadcast is forwarded, even when the state is unchanged.
        dockState = dockChanged.getIntExtra(Intent.EXTRA_DOCK_STATE, Intent.EXTRA_DOCK_STATE_UNDOCKED);
        DockEvent event = new DockEvent(dockState);
        for (BatteryStateManager$Listener listener : new ArrayList<>(listeners)) {
            listener.onDockEvent(event);
        }
    }

    private void emitBatteryChargeState() {
        // One event object is built and shared by all listeners.
        BatteryChargeStateEvent event = createBatteryChargeEvent();
        for (BatteryStateManager$Listener listener : new ArrayList<>(listeners)) {
            listener.onBatteryStateChange(event);
        }
    }

    private void emitPowerConnection(boolean connected) {
        PowerConnectionEvent event = new PowerConnectionEvent(connected);
        for (BatteryStateManager$Listener listener : new ArrayList<>(listeners)) {
            listener.onPowerConnectionEvent(event);
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.increaseIndent();
        writer.printPair("batteryLevel", batteryLevel);
        writer.printPair("batteryLevelScale", batteryLevelScale);
        writer.printPair("batteryStatus", batteryStatus);
        writer.printPair("plugged", plugged);
        writer.printPair("powerSaveMode", powerSaveMode);
        writer.printPair("dockState", dockState);
        // A blank line after the block separates it from the next dumped section.
        writer.println();
        writer.decreaseIndent();
    }
}
