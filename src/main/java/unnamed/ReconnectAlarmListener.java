/*
 * When a scheduled alarm fires, hands control back to the sync service, which opens the companion
 * connection again.
 */
package unnamed;

import android.app.AlarmManager;

import com.google.android.clockwork.home.phonebattery.PhoneBatterySyncService;

/** Connects to the companion again when the reconnect delay has passed. */
public final class ReconnectAlarmListener implements AlarmManager.OnAlarmListener {
    private final PhoneBatterySyncService service;

    public ReconnectAlarmListener(PhoneBatterySyncService service) {
        this.service = service;
    }

    @Override
    public final void onAlarm() {
        // Uses the same log tag that RefreshAlarmListener uses.
        LogUtil.info("PhoneBatterySyncSrvc", "Reconnecting to companion");
        service.connectToCompanion();
    }
}
