package unnamed;

import com.google.android.clockwork.sysui.events.BatteryChargeStateEvent;
import com.google.android.clockwork.sysui.events.DockEvent;
import com.google.android.clockwork.sysui.events.PowerConnectionEvent;

/**
 * Caches the latest battery, dock and power-connection events from the manager and reposts each
 * one on the bus.
 */
public final class BatteryStatusModule implements ModeChangeListener, BatteryListener {
    /**
     * Null until the first charge-state callback. Until then its producer yields null.
     */
    private BatteryChargeStateEvent batteryChargeState;
    private UiModeController bus;
    /**
     * Defaults: not connected and dock state 0, so producers always have a value before any
     * callback.
     */
    private PowerConnectionEvent powerConnectionEvent = new PowerConnectionEvent(false);
    private DockEvent dockEvent = new DockEvent(0);
    private final BatteryStatusManager manager;

    public BatteryStatusModule(BatteryStatusManager batteryStatusManager) {
        this.manager = batteryStatusManager;
    }

    /**
     * Detaches from the manager. attachModeController is what added it.
     */
    @Override // ModeChangeListener
    public final void onBusReady() {
        this.manager.listeners.remove(this);
    }

    @Override // ModeChangeListener
    public final void onRelease() {
    }

    /**
     * Caches the event before posting it, so a later subscriber gets the same value from the
     * producer.
     */
    @Override // BatteryListener
    public final void onBatteryChargeStateChanged(BatteryChargeStateEvent batteryChargeStateEvent) {
        this.batteryChargeState = batteryChargeStateEvent;
        LogUtil.verboseFormat("BatteryStatusModule", "battery event: %s", batteryChargeStateEvent);
        this.bus.postEvent(batteryChargeStateEvent);
    }

    @Override // ModeChangeListener
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection beginSection = Trace2.beginSection("BatteryStatusModule.initialize");
        try {
            // Assigned before addListener, so a callback arriving during registration finds the
            // bus already set.
            this.bus = uiModeController;
            this.manager.addListener(this);
            this.bus.register(this);
        } finally {
            Trace2.endSection(beginSection);
        }
    }

    @Override // BatteryListener
    public final void onDockChanged(DockEvent dockEvent) {
        this.dockEvent = dockEvent;
        LogUtil.debugLoggableFormat("BatteryStatusModule", "dock event: %s", dockEvent);
        this.bus.postEvent(dockEvent);
    }

    @Override // BatteryListener
    public final void onPowerConnectionChanged(PowerConnectionEvent powerConnectionEvent) {
        this.powerConnectionEvent = powerConnectionEvent;
        LogUtil.debugLoggableFormat("BatteryStatusModule", "power connection event: %s", powerConnectionEvent);
        this.bus.postEvent(powerConnectionEvent);
    }

    @Override // StateDumpable
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        this.manager.dumpState(indentingPrinter, z);
    }

    @Producer
    public BatteryChargeStateEvent produceBatteryChargeStateEvent() {
        return this.batteryChargeState;
    }

    @Producer
    public DockEvent produceDockEvent() {
        return this.dockEvent;
    }

    @Producer
    public PowerConnectionEvent producePowerEventEvent() {
        return this.powerConnectionEvent;
    }
}
