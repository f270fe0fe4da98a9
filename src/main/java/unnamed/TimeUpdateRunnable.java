package unnamed;

import android.app.AlarmManager;
import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.setup.wearable.SetupService;

/**
 * Applies the companion's time and time zone that SetupController received, on the setup
 * service's handler. Like the connection-info and enrollment callbacks, a callback from a
 * connection that is no longer the service's current one is dropped.
 */
public final class TimeUpdateRunnable implements Runnable {
    private final MultiTargetHolder controller;
    private final Connection connection;
    private final String timeZone;
    private final long timeMillis;

    public TimeUpdateRunnable(MultiTargetHolder controller, Connection connection, String timeZone, long timeMillis) {
        this.controller = controller;
        this.connection = connection;
        this.timeZone = timeZone;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        SetupService service = (SetupService) this.controller.a;
        if (service.connection != this.connection) {
            LogUtil.debug("SetupService", "onTime from other connection. ignoring");
            return;
        }
        LogUtil.debugFormat("SetupService", "onTime: %s %d", this.timeZone, this.timeMillis);
        AlarmManager alarmManager = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setTimeZone(this.timeZone);
        alarmManager.setTime(this.timeMillis);
    }
}
