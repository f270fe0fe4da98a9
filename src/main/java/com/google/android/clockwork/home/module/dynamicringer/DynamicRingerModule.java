package com.google.android.clockwork.home.module.dynamicringer;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.content.StatefulBroadcastReceiver;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.reactive.CwReactive;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.common.reactive.CwReactive$Subscription;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataMapRequest;

import com.google.android.gms.wearable.Wearable;

/**
 * Publishes a /dynamic_ringer/status data item whose disabled flag combines plugged, power-save,
 * on-body and feature-enabled state.
 */
public final class DynamicRingerModule implements BasicModule {
    public final StatefulBroadcastReceiver dynamicRingerReceiver = new DynamicRingerModule$1(this);
    private GoogleApiClient client;
    public final Context context;
    public boolean dynamicRingerEnabled;
    public boolean isDestroyed;
    /**
     * Starts false, so disabled stays true until an on-body broadcast reports otherwise.
     */
    public boolean isOnBody;
    private boolean isPlugged;
    private boolean isPowerSaveMode;
    public ModuleBus moduleBus;
    /**
     * Starts as EMPTY_SUBSCRIPTION so unsubscribe always has a target.
     */
    private CwReactive$Subscription subscription = CwReactive.EMPTY_SUBSCRIPTION;

    public DynamicRingerModule(Context context) {
        this.context = context;
    }

    public final void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        this.client = WearableHost.getInstance(this.context).createDefaultClient(this.context);
        this.client.connect();
        // The feature flag is read on the background executor and the result delivered on the UI
        // executor.
        this.subscription = CwReactive$Observable.fromSupplier(DynamicRingerModule$$Lambda$0.$instance).observeOn(((IExecutors) Executors.INSTANCE.get(this.context)).getUiExecutor(), "DynamicRinger").subscribeOn(((IExecutors) Executors.INSTANCE.get(this.context)).getBackgroundExecutor(), "DynamicRinger").subscribe(new DynamicRingerModule$$Lambda$1(this));
    }

    @Subscribe
    public final void onBatteryState(BatteryChargeStateEvent batteryChargeStateEvent) {
        boolean plugged = batteryChargeStateEvent.plugged;
        boolean powerSaveMode = batteryChargeStateEvent.powerSaveMode;
        // Battery events that leave both fields unchanged do not republish the status.
        if (plugged != this.isPlugged || powerSaveMode != this.isPowerSaveMode) {
            this.isPlugged = plugged;
            this.isPowerSaveMode = powerSaveMode;
            updateDynamicRingerStatus();
        }
    }

    final void updateDynamicRingerStatus() {
        // The dynamic ringer only stays active while every one of its conditions holds.
        boolean disabled = !(!this.isPlugged && this.dynamicRingerEnabled && this.isOnBody && !this.isPowerSaveMode);
        Log.i("DynamicRinger", new StringBuilder(105).append("Temporary unmute[").append(disabled).append("], DR feature enabled[").append(this.dynamicRingerEnabled).append("], OnBody[").append(this.isOnBody).append("], PluggedIn[").append(this.isPlugged).append("], PowerSaveMode[").append(this.isPowerSaveMode).append("]").toString());
        // Every write uses the same path, so each replaces the previous status; setUrgent requests
        // prompt delivery.
        PutDataMapRequest request = PutDataMapRequest.create("/dynamic_ringer/status").setUrgent();
        request.getDataMap().putBoolean("disabled", disabled);
        // A failed write is only logged by DynamicRingerModule$2; nothing retries it.
        WearableHost.setCallback(Wearable.DataApi.putDataItem(this.client, request.asPutDataRequest()), new DynamicRingerModule$2());
    }

    public final void destroy() {
        this.isDestroyed = true;
        this.subscription.unsubscribe();
        this.dynamicRingerReceiver.unregister(this.context);
        // The client is disconnected before being handed back to WearableHost.
        this.client.disconnect();
        WearableHost.getInstance(this.context).returnClient(this.client);
    }

    /**
     * verbose is ignored; the same four flags print either way.
     */
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPair("mDynamicRingerEnabled", this.dynamicRingerEnabled);
        indentingPrintWriter.printPair("mIsOnBody", this.isOnBody);
        indentingPrintWriter.printPair("mIsPlugged", this.isPlugged);
        indentingPrintWriter.printPair("mIsPowerSaveMode", this.isPowerSaveMode);
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }
}
