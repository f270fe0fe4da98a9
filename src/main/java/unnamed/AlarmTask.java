package unnamed;

import android.app.AlarmManager;

/**
 * type must match the target's class: 1 is EsimManager, 2 TimelineAlarmManager (the on-body
 * service's type 0 is SlowIntervalAlarm, the debug surface receiver's type is in AlarmTaskOrphans).
 * A mismatch throws ClassCastException in onAlarm.
 */
public final class AlarmTask implements AlarmManager.OnAlarmListener {
    private final int type;
    public final Object target;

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
