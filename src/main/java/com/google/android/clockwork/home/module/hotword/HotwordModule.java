/*
 * Keeps a HotwordController's ambient, home-paused, UI mode and call state fields current from
 * module bus events, and calls its updateClient after changes. The constructor chooses a telephony
 * manager only when the device reports audio output, and chooses one of two service clients based
 * on isLocalEditionDevice. Initialize registers on the bus and, when telephony exists, seeds the
 * call state and listens for call state changes. Destroy undoes both and must follow initialize.
 */
package com.google.android.clockwork.home.module.hotword;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.settings.DefaultHotwordConfig;
import com.google.android.clockwork.settings.HotwordConfig;
import com.google.android.clockwork.settings.utils.FeatureManager;

public final class HotwordModule implements BasicModule, ModuleBus$Registrant {
    /**
     * The single controller whose fields every event handler writes before asking it to update the
     * client.
     */
    private final HotwordController controller;
    private ModuleBus moduleBus;

    @Override
    public final void dumpState(IndentingPrintWriter pw, boolean verbose) {
        this.controller.dumpState(pw, verbose);
    }

    public HotwordModule(Context context) {
        TelephonyManager tm;
        // With no audio output the manager stays null, which initialize treats as a permanently
        // idle call state.
        if (context.getPackageManager().hasSystemFeature("android.hardware.audio.output")) {
            tm = (TelephonyManager) context.getSystemService("phone");
        } else {
            tm = null;
        }
        HotwordConfig hotwordConfig = DefaultHotwordConfig.getInstance(context);
        if (((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()) {
            this.controller = new HotwordController(new WearLeHotwordServiceClient(context), tm, hotwordConfig);
        } else {
            this.controller = new HotwordController(new GoogleHotwordServiceClient(context), tm, hotwordConfig);
        }
    }

    @Override
    public final void initialize(ModuleBus bus) {
        this.moduleBus = bus;
        this.moduleBus.register(this);
        HotwordController controller = this.controller;
        if (controller.telephonyManager == null) {
            // Without telephony the call state is always idle.
            controller.callState = TelephonyManager.CALL_STATE_IDLE;
            controller.callStateListener = null;
        } else {
            // Seeding with the current call state lets the controller decide correctly before the
            // listener's first callback.
            controller.callState = controller.telephonyManager.getCallState();
            controller.callStateListener = new HotwordCallStateListener(controller);
            controller.telephonyManager.listen(controller.callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Subscribe
    public final void onAmbient(AmbientEvent ambientEvent) {
        HotwordController controller = this.controller;
        int type = ambientEvent.type;
        // The previous value lets updateClient run only on a real transition; for example, two
        // type 0 events in a row leave ambientMode true, so the second causes no update.
        boolean wasAmbient = controller.ambientMode;
        switch (type) {
            case 0:
            case 1:
                controller.ambientMode = true;
                break;
            case 2:
                controller.ambientMode = false;
                break;
            default:
                // An unknown type leaves ambientMode unchanged, so the check below skips the
                // update.
                Log.wtf("HotwordController", "Unknown ambient event type " + type);
                break;
        }
        if (controller.ambientMode != wasAmbient) {
            controller.updateClient();
        }
    }

    @Subscribe
    public final void onHomeActivityLifecycle(HomeActivityLifecycleEvent homeActivityLifecycleEvent) {
        HotwordController controller = this.controller;
        // This switches on the enum ordinal, so the mapping follows declaration order: ordinals 0
        // and 2 mark home paused, 1 marks it resumed, and any other ordinal leaves the flag as it
        // was.
        switch (homeActivityLifecycleEvent.ordinal()) {
            case 0:
            case 2:
                controller.homePaused = true;
                break;
            case 1:
                controller.homePaused = false;
                break;
            default:
                break;
        }
        // Unlike onAmbient, this updates the client on every lifecycle event, even when homePaused
        // did not change.
        controller.updateClient();
    }

    @Subscribe
    public final void onUiModeChangeEvent(UiModeChangeEvent uiModeChangeEvent) {
        HotwordController controller = this.controller;
        controller.uiMode = uiModeChangeEvent.uiMode;
        controller.updateClient();
    }

    @Override
    public final void destroy() {
        HotwordController controller = this.controller;
        // The listener is null when there is no telephony manager, so this check avoids calling
        // listen on null; LISTEN_NONE stops the callbacks.
        if (controller.callStateListener != null) {
            controller.telephonyManager.listen(controller.callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // moduleBus is assigned only in initialize, so calling destroy first would throw a
        // NullPointerException.
        this.moduleBus.unregister(this);
    }
}
