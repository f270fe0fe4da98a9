/*
 * Ties BatteryChangeReceiver's broadcast registration to the host lifecycle and forwards
 * battery-saver toggle events. attachModeController registers the receiver with the activity and
 * then registers this module with the host. onBusReady unregisters the receiver. The receiver
 * instance is taken from the provider once, in the constructor, and used by both callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.clockwork.sysui.events.ToggleBatterySaverModeEvent;
import com.google.android.clockwork.sysui.mainui.module.batterysaver.BatterySaverToggleReceiver;
import com.google.common.base.Preconditions;

/**
 * Module to check for battery state change and take action if required.
 */
public final class BatterySaverModule implements ModeChangeListener {
    private final BatteryChangeReceiver controller;
    private final Context context;

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onBusReady() {
        controller.unregister(context);
    }

    /**
     * The event's showDialog flag selects opening the battery saver screen versus broadcasting the
     * opposite of the current saver state.
     */
    @Subscriber
    public void onEnableBatterySaverModeEvent(ToggleBatterySaverModeEvent event) {
        if (event.showDialog) {
            BatterySaverToggleReceiver.openBatterySaver(context);
        } else {
            BatterySaverToggleReceiver.broadcastPowerSaveMode(context);
        }
    }

    public BatterySaverModule(Activity activity, Provider3 controller) {
        Preconditions.checkNotNull(activity);
        this.context = activity;
        // The provider's value is cast to BatteryChangeReceiver, so any other type makes
        // construction throw ClassCastException.
        this.controller = (BatteryChangeReceiver) controller.get();
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection t = Trace2.begin("BatterySaverModule.initialize");
        try {
            controller.register(context);
            uiModeController.register(this);
        } finally {
            Trace2.end(t);
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
    }
}
