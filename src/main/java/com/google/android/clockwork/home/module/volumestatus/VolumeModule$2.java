/*
 * Broadcast receiver that turns each stream-mute broadcast into a MuteChangeEvent on the module's
 * bus. It reads the stream type and the muted flag from the intent extras, and an absent flag
 * reads as false.
 */
package com.google.android.clockwork.home.module.volumestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.events.MuteChangeEvent;

final class VolumeModule$2 extends BroadcastReceiver {
    private final VolumeModule module;

    VolumeModule$2(VolumeModule module) {
        this.module = module;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        module.moduleBus.emit(new MuteChangeEvent(intent.getExtras().getInt("android.media.EXTRA_VOLUME_STREAM_TYPE"), intent.getExtras().getBoolean("android.media.EXTRA_STREAM_VOLUME_MUTED")));
    }
}
