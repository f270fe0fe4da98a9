/*
 * Keeps a device-locked flag and an interactive flag, and emits KeyguardStateEvents on the bus.
 * The locked flag is read from KeyguardManager in initialize and is then replaced by two
 * permission-guarded broadcasts; interactive follows ambient and screen events. Every change goes
 * through updateState, which withholds the event only while the device is locked and interactive.
 * produceKeyguardState hands late subscribers the current locked flag.
 */
package com.google.android.clockwork.home.module.keyguard;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.KeyguardStateEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.events.ScreenOnEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

/** Tracks whether the keyguard is locked and emits {@link KeyguardStateEvent}s. */
public final class KeyguardStateModule implements BasicModule, ModuleBus$Registrant {
    private final Context context;
    private final KeyguardManager keyguardManager;
    private ModuleBus moduleBus;
    private boolean deviceLocked;
    /**
     * False until the first ambient or screen event.
     */
    private boolean interactive;

    private final BroadcastReceiver keyguardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as keyguard disabled.
            if ("com.google.android.clockwork.action.KEYGUARD_CHANGED".equals(intent.getAction())) {
                updateState(intent.getBooleanExtra("extra_keyguard_enabled", false));
            }
        }
    };

    private final BroadcastReceiver passwordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a cleared password changes the state: the device is no longer locked.
            if (!intent.getBooleanExtra("password_set", false)) {
                // A set password leaves the locked flag unchanged.
                updateState(false);
            }
        }
    };

    public KeyguardStateModule(Context context) {
        this.context = context;
        this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    @Override
    public void initialize(ModuleBus bus) {
        // The bus is stored before the receivers are registered, since their callbacks call
        // updateState, which emits on it.
        this.moduleBus = bus;
        // The permission argument delivers only broadcasts whose sender holds that permission.
        context.registerReceiver(keyguardReceiver,
                new IntentFilter("com.google.android.clockwork.action.KEYGUARD_CHANGED"),
                "com.google.android.clockwork.systemui.BROADCAST_KEYGUARD_CHANGED", null);
        context.registerReceiver(passwordReceiver,
                new IntentFilter("com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET"),
                "com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET", null);
        // The initial value is read before bus registration, so the first produce reports it.
        deviceLocked = keyguardManager.isDeviceLocked();
        bus.register(this);
    }

    final void updateState(boolean deviceLocked) {
        this.deviceLocked = deviceLocked;
        // No event is emitted while the device is locked and interactive.
        if (!deviceLocked || !interactive) {
            // For example, locked and in ambient emits locked=true; locked and interactive emits
            // nothing but still stores the value; unlocked always emits.
            moduleBus.emit(produceKeyguardState());
        }
    }

    @Subscribe
    public void onAmbientEvent(AmbientEvent event) {
        if (event.type == 0) {
            interactive = false;
        } else if (event.type == 2) {
            interactive = true;
        }
        // Runs for every ambient type, so a type other than 0 or 2 re-emits the unchanged state
        // unless it is withheld.
        updateState(deviceLocked);
    }

    @Subscribe
    public void onScreenOff(ScreenOffEvent event) {
        interactive = false;
        updateState(deviceLocked);
    }

    @Subscribe
    public void onScreenOn(ScreenOnEvent event) {
        // Once interactive, events are withheld while locked, including this call's own event.
        interactive = true;
        updateState(deviceLocked);
    }

    @Produce
    public KeyguardStateEvent produceKeyguardState() {
        return new KeyguardStateEvent(deviceLocked);
    }

    @Override
    public void destroy() {
        // Both receivers registered in initialize are unregistered here.
        context.unregisterReceiver(keyguardReceiver);
        context.unregisterReceiver(passwordReceiver);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("interactive", interactive);
        ipw.printPair("deviceLocked", deviceLocked);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
