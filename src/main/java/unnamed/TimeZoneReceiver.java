/*
 * Refreshes the WearTimeText reached through the owner's third holder on every broadcast it
 * receives. A time zone change first swaps in a new Calendar from Calendar.getInstance(), which
 * uses the default zone at that moment, so the text follows the new zone. Any other action only
 * triggers a refresh.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.wearmaterial.time.WearTimeText;

import java.util.Calendar;

public final class TimeZoneReceiver
extends BroadcastReceiver {
    final OverlayHost owner;

    public TimeZoneReceiver(OverlayHost overlayHost) {
        super();
        this.owner = overlayHost;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        OverlayHost overlayHost = this.owner;
        if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
            WearTimeText wearTimeText = (WearTimeText)((MultiTargetHolder)overlayHost.third).a;
            Calendar calendar = Calendar.getInstance();
            wearTimeText.calendar = calendar;
            wearTimeText.refresh();
            return;
        }
        ((WearTimeText)((MultiTargetHolder)overlayHost.third).a).refresh();
    }
}
