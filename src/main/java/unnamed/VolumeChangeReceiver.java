package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.sysui.events.StreamVolumeChangeEvent;
import com.google.common.base.Preconditions;

/**
 * Turns each volume-changed broadcast into a StreamVolumeChangeEvent on the owning VolumeModule's
 * event sink, using the stream type and the new value from the extras.
 */
final class VolumeChangeReceiver extends BroadcastReceiver {
    final VolumeModule owner;

    public VolumeChangeReceiver(VolumeModule owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A broadcast with no extras throws here, before anything is posted. A single missing int
        // key is read as 0.
        Preconditions.checkNotNull(extras);
        this.owner.eventSink.postEvent(new StreamVolumeChangeEvent(extras.getInt("android.media.EXTRA_VOLUME_STREAM_TYPE"), extras.getInt("android.media.EXTRA_VOLUME_STREAM_VALUE")));
    }
}
