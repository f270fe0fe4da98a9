/*
 * Relays system volume and mute broadcasts onto the module bus through two receivers. The
 * receivers are registered in initialize and unregistered in destroy. dumpState writes nothing.
 */
package com.google.android.clockwork.home.module.volumestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

public final class VolumeModule implements BasicModule {
    public ModuleBus moduleBus;
    private final Context context;
    private final BroadcastReceiver volumeReceiver = new VolumeModule$1(this);
    private final BroadcastReceiver muteReceiver = new VolumeModule$2(this);

    public VolumeModule(Context appContext) {
        context = appContext;
    }

    @Override
    public final void initialize(ModuleBus moduleBus) {
        // The bus must be stored before registration, because both receivers emit through
        // moduleBus as soon as a broadcast arrives.
        this.moduleBus = moduleBus;
        context.registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
        context.registerReceiver(muteReceiver, new IntentFilter("android.media.STREAM_MUTE_CHANGED_ACTION"));
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean showSensitiveData) {
    }

    @Override
    public final void destroy() {
        // Unregistering a receiver that was never registered throws, so destroy needs a prior
        // initialize.
        context.unregisterReceiver(volumeReceiver);
        context.unregisterReceiver(muteReceiver);
    }
}
