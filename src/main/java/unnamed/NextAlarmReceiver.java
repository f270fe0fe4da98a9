/*
 * On any received broadcast, re-reads the next alarm clock from the alarm manager into the module
 * and posts the module's event to the host.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NextAlarmReceiver
        extends BroadcastReceiver {
    final PendingAlarmsStatusModule module;

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.module.nextAlarm = this.module.alarmManager.getNextAlarmClock();
        PendingAlarmsStatusModule module = this.module;
        module.moduleHost.postEvent(module.produceEvent());
    }

    public NextAlarmReceiver(PendingAlarmsStatusModule module) {
        super();
        this.module = module;
    }
}
