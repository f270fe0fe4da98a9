/*
 * Listens for a broadcast asking the home screen to go to the watch face and passes each one to
 * the module bus as a goHome request. initialize stores the bus and then registers the receiver.
 * onReceive reads that stored bus, so broadcasts reach it only after initialize has run. destroy
 * unregisters the same receiver instance, so it must come after initialize. The other UiModule
 * hooks do nothing.
 */
package com.google.android.clockwork.home.module.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.libraries.stitch.binder.BinderProvider;

import com.google.common.base.Preconditions;

/**
 * A module which forces the system to navigate to Watch Face.
 */
public final class GoHomeIntentModule implements UiModule {
    private final Context context;
    /**
     * Set in initialize and read by the receiver on each broadcast; it stays null until initialize
     * runs.
     */
    public ModuleBus moduleBus$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FDLNM8TBCCLJ74OBDCLRMUSJB5TAMIGJLECTG____0;

    public GoHomeIntentModule(Context context) {
        this.context = (Context) Preconditions.checkNotNull(context);
    }

    @Override
    public final void initialize(ModuleBus moduleBus, RootView rootView) {
        this.moduleBus$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FDLNM8TBCCLJ74OBDCLRMUSJB5TAMIGJLECTG____0 = moduleBus;
        IntentFilter intentFilter = new IntentFilter("com.google.android.wearable.ACTION_GO_TO_WATCHFACE");
        // Only senders holding the named broadcast permission are delivered here; the null
        // scheduler makes onReceive run on the main thread.
        this.context.registerReceiver(this.goHomeBroadcastReceiver, intentFilter, "com.google.android.clockwork.home.BROADCAST", null);
        // The message is built only when debug logging is on for this tag.
        if (Log.isLoggable("GoHomeIntentModule", Log.DEBUG)) {
            Log.d("GoHomeIntentModule", "Registered receiver for: com.google.android.wearable.ACTION_GO_TO_WATCHFACE");
        }
    }

    private final BroadcastReceiver goHomeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Log.isLoggable("GoHomeIntentModule", Log.DEBUG)) {
                String valueOf = String.valueOf(intent);
                Log.d("GoHomeIntentModule", new StringBuilder(String.valueOf(valueOf).length() + 17).append("Received intent: ").append(valueOf).toString());
            }
            // Every matching broadcast triggers goHome; the intent's contents are only logged,
            // never checked.
            moduleBus$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FDLNM8TBCCLJ74OBDCLRMUSJB5TAMIGJLECTG____0.goHome();
        }
    };

    @Override
    public final void destroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so destroy must follow exactly one initialize.
        context.unregisterReceiver(this.goHomeBroadcastReceiver);
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
    }

    @Override
    public final void registerHandlers(Registrar registrar, Registrar registrar2) {
    }

    @Override
    public final void registerGestureRecognizers(GestureRegistry gestureRegistry) {
    }

}
