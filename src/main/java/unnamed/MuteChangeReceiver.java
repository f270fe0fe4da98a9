/*
 * Turns each stream-mute broadcast into a StreamMuteChangeEvent on the owning VolumeModule's event
 * sink, using the stream type and muted flag from the extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.sysui.events.StreamMuteChangeEvent;
import com.google.common.base.Preconditions;

final class MuteChangeReceiver extends BroadcastReceiver {
    final VolumeModule owner;

    public MuteChangeReceiver(VolumeModule owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A broadcast with no extras throws here, before anything is posted. A single missing key
        // is read by Bundle as 0 or false.
        Preconditions.checkNotNull(extras);
        this.owner.eventSink.postEvent(new StreamMuteChangeEvent(extras.getInt("android.media.EXTRA_VOLUME_STREAM_TYPE"), extras.getBoolean("android.media.EXTRA_STREAM_VOLUME_MUTED")));
    }
}
