package unnamed;

import android.app.AlarmManager;

import com.google.android.clockwork.home.offbody.OnBodyDetectionConnectionlessService;

/**
 * The on-body detection service's slow-interval alarm: when it fires, every client moves to its
 * slow interval (AlarmTask's type 0, split out).
 */
public final class SlowIntervalAlarm implements AlarmManager.OnAlarmListener {
    public final Object target;

    public SlowIntervalAlarm(OnBodyDetectionConnectionlessService service) {
        this.target = service;
    }

    @Override // android.app.AlarmManager.OnAlarmListener
    public final void onAlarm() {
        ((OnBodyDetectionConnectionlessService) this.target).updateAllClients(true);
    }
}
