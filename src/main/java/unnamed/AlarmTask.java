package unnamed;

import android.app.AlarmManager;

import com.google.android.clockwork.home.offbody.OnBodyDetectionConnectionlessService;

/**
 * type must match the target's class: 0 is the service, 1 EsimManager, 2 TimelineAlarmManager (the
 * debug surface receiver's type is in AlarmTaskOrphans). A mismatch throws ClassCastException in
 * onAlarm.
 */
public final class AlarmTask implements AlarmManager.OnAlarmListener {
    private final int type;
    public final Object target;

    public AlarmTask(OnBodyDetectionConnectionlessService service, int type) {
        this.type = type;
        this.target = service;
    }

    public AlarmTask(EsimManager esimManager, int type) {
        this.type = type;
        this.target = esimManager;
    }

    public AlarmTask(TimelineAlarmManager timelineAlarmManager, int type) {
        this.type = type;
        this.target = timelineAlarmManager;
    }

    @Override // android.app.AlarmManager.OnAlarmListener
    public final void onAlarm() {
        switch (this.type) {
            case 0:
                ((OnBodyDetectionConnectionlessService) this.target).updateAllClients(true);
                return;
            case 1:
                Object obj = this.target;
                LogUtil.error("Esim", "Cancel cellular network request.");
                EsimManager esimManager = (EsimManager) obj;
                // The field is cleared after unregistering, so a later alarm finds null and does
                // nothing.
                if (esimManager.cellularNetworkCallback != null) {
                    esimManager.connectivityManager.unregisterNetworkCallback(esimManager.cellularNetworkCallback);
                    esimManager.cellularNetworkCallback = null;
                    return;
                }
                return;
            case 2:
                ((TimelineAlarmManager) this.target).updateCurrentTimeline();
                return;
        }
    }
}
