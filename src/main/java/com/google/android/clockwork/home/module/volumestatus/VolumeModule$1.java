/*
 * Broadcast receiver that turns each volume-change broadcast into a VolumeChangeEvent on the
 * module's bus. The event carries the stream type, the new volume and the previous volume, all
 * read from the intent extras.
 */
package com.google.android.clockwork.home.module.volumestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.events.VolumeChangeEvent;

final class VolumeModule$1 extends BroadcastReceiver {
    private final VolumeModule module;

    VolumeModule$1(VolumeModule module) {
        this.module = module;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Bundle.getInt returns 0 for any of these keys that is absent.
        module.moduleBus.emit(new VolumeChangeEvent(intent.getExtras().getInt("android.media.EXTRA_VOLUME_STREAM_TYPE"), intent.getExtras().getInt("android.media.EXTRA_VOLUME_STREAM_VALUE"), intent.getExtras().getInt("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE")));
    }
}
