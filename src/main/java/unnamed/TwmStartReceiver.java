/*
 * On the first broadcast, marks the owning TwmStatusModule as started and posts its TwmEvent,
 * which then carries true. Later broadcasts see the flag already set and post nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TwmStartReceiver extends BroadcastReceiver {
    final TwmStatusModule manager;

    public TwmStartReceiver(TwmStatusModule manager) {
        this.manager = manager;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        TwmStatusModule twmStatusModule = this.manager;
        if (!twmStatusModule.started) {
            twmStatusModule.started = true;
            twmStatusModule.eventSink.postEvent(twmStatusModule.produceTwmEvent());
        }
    }
}
