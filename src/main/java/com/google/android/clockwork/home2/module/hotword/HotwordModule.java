/*
 * Connects the hotword controller to the module bus: it picks a service client by device type,
 * then forwards UI mode, ambient and home lifecycle events into the controller and asks it to
 * re-evaluate. The constructor creates a WearLeHotwordServiceClient on local edition devices and a
 * GoogleHotwordServiceClient otherwise. initialize registers for bus events and call-state updates
 * only outside the emulator, and destroy undoes both registrations under the same check, so in the
 * emulator the controller receives no events.
 */
package com.google.android.clockwork.home2.module.hotword;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.clockwork.common.emulator.EmulatorUtil;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.home2.activity.HomeActivityLifecycleEvent;
import com.google.android.clockwork.settings.DefaultHotwordConfig;
import com.google.android.clockwork.settings.HotwordConfig;
import com.google.android.clockwork.settings.utils.FeatureManager;

/**
 * Module that manages the lifetime of sending requestHotwordDetection requests
 * to the hotword service to ensure a consistent state across the different views and lifecycle
 * events that can occur.
 *
 * Expects: <ul/>
 *          {@link UiModeChangeEvent}
 *          {@link HomeActivityLifecycleEvent}
 *          {@link AmbientEvent}
 */
public final class HotwordModule implements BasicModule, ModuleBus$Registrant {
    private ModuleBus mModuleBus;
    private final HotwordController mController;

    public HotwordModule(Context context) {
        // A TelephonyManager is fetched only on devices with audio output; otherwise it stays null
        // and initialize treats the call state as idle.
        TelephonyManager telephonyManager = null;
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_AUDIO_OUTPUT)) {
            telephonyManager =  (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        HotwordConfig hotwordConfig = DefaultHotwordConfig.getInstance(context);

        // The check runs once in the constructor, so the client type is fixed for the module's
        // life.
        final boolean configurableHotwordDetectionEnabled = ((FeatureManager) FeatureManager.INSTANCE
                .get(context)).isLocalEditionDevice();

        HotwordServiceClient client;
        if (configurableHotwordDetectionEnabled) {
            client = new WearLeHotwordServiceClient(context);
        } else {
            client = new GoogleHotwordServiceClient(context);
        }

        mController = new HotwordController(client, telephonyManager, hotwordConfig);
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;

        if (!EmulatorUtil.inEmulator()) {
            mModuleBus.register(this);

            // Listen for incoming phone calls, so we can disable the hotwording service.
            // i.e. we don't want the hotworder to get activated accidentally when Home's open
            // while you're on a call.
            if (mController.mTelephonyManager == null) {
                // Without telephony a call can never block detection, and no listener exists for
                // destroy to remove.
                mController.mCallState = TelephonyManager.CALL_STATE_IDLE;
                mController.mCallStateListener = null;
            } else {
                // The current state is read first so it is correct before the listener's first
                // callback.
                mController.mCallState = mController.mTelephonyManager.getCallState();
                mController.mCallStateListener = new CallStateListener(mController);
                mController.mTelephonyManager.listen(mController.mCallStateListener,
                        PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    @Subscribe
    public void onUiModeChangeEvent(UiModeChangeEvent event) {
        // The controller keeps the int modes (-1 none, 0 watch face ... 4 watch face picker); the
        // enum lists MODE_NONE first, so its ordinal is one above.
        mController.mUiMode = event.uiMode.ordinal() - 1;
        mController.updateClient();
    }

    @Subscribe
    public void onAmbient(AmbientEvent event) {
        int type = event.type;
        boolean previousAmbientMode = mController.mAmbientMode;
        // Types 0 and 1 both mean entering ambient and 2 means leaving it; an unknown type is
        // logged and leaves the flag unchanged.
        switch (type) {
            case 0:
            case 1:
                mController.mAmbientMode = true;
                break;
            case 2:
                mController.mAmbientMode = false;
                break;
            default:
                Log.wtf("HotwordController",
                        new StringBuilder(38).append("Unknown ambient event type ").append(type).toString());
                break;
        }
        // The controller re-evaluates only when the ambient flag actually changes, so repeated
        // updates of the same kind cause no service calls.
        if (mController.mAmbientMode != previousAmbientMode) {
            mController.updateClient();
        }
    }

    @Subscribe
    public void onHomeActivityLifecycle(HomeActivityLifecycleEvent event) {
        // Lifecycle ordinals 0 and 2 mark home as paused and 1 as resumed; any other ordinal keeps
        // the previous value, though the controller still re-evaluates.
        switch (event.ordinal()) {
            case 0:
            case 2:
                mController.mHomePaused = true;
                break;
            case 1:
                mController.mHomePaused = false;
                break;
            default:
                break;
        }
        mController.updateClient();
    }

    @Override
    public void destroy() {
        if (!EmulatorUtil.inEmulator()) {
            if (mController.mCallStateListener != null) {
                // Passing 0 (LISTEN_NONE) stops call-state callbacks; the listener is null when
                // there was no TelephonyManager, so this check also avoids using a null manager.
                mController.mTelephonyManager.listen(mController.mCallStateListener, 0);
            }
            mModuleBus.unregister(this);
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean detailed) {
        mController.dumpState(writer, detailed);
    }
}
