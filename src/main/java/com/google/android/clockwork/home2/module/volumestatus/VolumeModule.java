/*
 * Forwards audio broadcasts to the module bus. One receiver turns VOLUME_CHANGED_ACTION intents
 * into VolumeChangeEvents, and the other turns STREAM_MUTE_CHANGED_ACTION intents into
 * MuteChangeEvents. initialize stores the bus before registering both receivers, and destroy
 * unregisters them. The module only emits; it never registers itself on the bus.
 */
package com.google.android.clockwork.home2.module.volumestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

/**
 * Observes volume and mute changes of audio streams and emits them on {@link ModuleBus}.
 */
public final class VolumeModule implements BasicModule {
    public final Context mContext;
    public ModuleBus mModuleBus;

    public final BroadcastReceiver mVolumeReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // No state is kept or compared, so each broadcast yields an event, repeats
                    // included. A missing int extra reads as 0 through Bundle.getInt's default.
                    mModuleBus.emit(
                            new VolumeChangeEvent(
                                    intent.getExtras().getInt(AudioManager.EXTRA_VOLUME_STREAM_TYPE),
                                    intent.getExtras().getInt(AudioManager.EXTRA_VOLUME_STREAM_VALUE),
                                    intent.getExtras().getInt(
                                            AudioManager.EXTRA_PREV_VOLUME_STREAM_VALUE)));
                }
            };

    public final BroadcastReceiver mMuteReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing muted extra reads as false through Bundle.getBoolean's default.
                    mModuleBus.emit(
                            new MuteChangeEvent(
                                    intent.getExtras().getInt(AudioManager.EXTRA_VOLUME_STREAM_TYPE),
                                    intent.getExtras().getBoolean(AudioManager.EXTRA_STREAM_VOLUME_MUTED)));
                }
            };

    public VolumeModule(Context context) {
        this.mContext = context;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        // The bus must be set before either receiver is registered, because either may fire and
        // emit through it.
        this.mModuleBus = moduleBus;
        IntentFilter volumeIntentFilter = new IntentFilter(AudioManager.VOLUME_CHANGED_ACTION);
        mContext.registerReceiver(mVolumeReceiver, volumeIntentFilter);

        IntentFilter muteIntentFilter = new IntentFilter(AudioManager.STREAM_MUTE_CHANGED_ACTION);
        mContext.registerReceiver(mMuteReceiver, muteIntentFilter);
    }

    @Override
    public void destroy() {
        // Both receivers are registered in initialize, so destroy should run after it;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        mContext.unregisterReceiver(mVolumeReceiver);
        mContext.unregisterReceiver(mMuteReceiver);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {}
}
