/*
 * Handles the time-zone-changed broadcast for a TimeZoneStatusModule. It updates the module's
 * stored ID and posts a TimeZoneChangedEvent, but only when the broadcast's "time-zone" extra
 * differs from the ID already stored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.events.TimeZoneChangedEvent;

final class TimeZoneStatusReceiver extends BroadcastReceiver {
    final TimeZoneStatusModule module;

    @Override
    public final void onReceive(Context context, Intent intent) {
        TimeZoneStatusModule timeZoneStatusModule = this.module;
        String stringExtra = intent.getStringExtra("time-zone");
        // A repeat broadcast with the same ID changes nothing and posts no event.
        if (!stringExtra.equals(timeZoneStatusModule.timeZoneId)) {
            timeZoneStatusModule.timeZoneId = stringExtra;
            timeZoneStatusModule.host.postEvent(new TimeZoneChangedEvent());
        }
    }

    public TimeZoneStatusReceiver(TimeZoneStatusModule timeZoneStatusModule) {
        this.module = timeZoneStatusModule;
    }
}
