package unnamed;

import android.app.AlarmManager;

/**
 * The AlarmTask type of the debug surface receiver, the only class that constructs it (split from
 * it). Out of the build.
 */
public final class AlarmTaskOrphans implements AlarmManager.OnAlarmListener {
    private final int type;
    public final Object target;

    public AlarmTaskOrphans(DebugSurfaceReceiver debugSurfaceReceiver, int type) {
        this.type = type;
        this.target = debugSurfaceReceiver;
    }

    @Override // android.app.AlarmManager.OnAlarmListener
    public final void onAlarm() {
        switch (this.type) {
            default:
                ((DebugSurfaceReceiver) this.target).clearDebugApp();
                return;
        }
    }
}
