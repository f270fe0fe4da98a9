/*
 * Keeps a RingerModeMonitor in step with ringer-mode broadcasts, ignoring any broadcast without
 * extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class RingerModeReceiver extends BroadcastReceiver {
    final RingerModeMonitor button;

    public RingerModeReceiver(RingerModeMonitor ringerModeMonitor) {
        this.button = ringerModeMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Bundle.getInt returns 0 when the key is missing. Example: with 0 cached, a broadcast
        // carrying 2 stores 2 and turns the button on; a second 2 is ignored.
        int ringerMode = extras.getInt("android.media.EXTRA_RINGER_MODE");
        if (this.button.ringerMode != ringerMode) {
            this.button.ringerMode = ringerMode;
            boolean z2 = ringerMode == 2;
            CustomDisplayUtil.logUserUpdate("SBRingerModeTogListnr", "Ringer", ringerMode == 2 ? "ENABLED" : "DISABLED");
            this.button.setButtonIsOn(z2);
        }
    }
}
