/*
 * Handles each incoming intent by logging an update accept-tap event and then queuing the
 * commit-and-reboot job.
 */
package com.google.android.clockwork.home.sysuiv3update;

import android.app.IntentService;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import unnamed.SyncManager;
import unnamed.WearEventCode;

public class SysUiV3UpdateService extends IntentService {
    public SysUiV3UpdateService() {
        super("SysUiV3UpdateService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Context applicationContext = getApplicationContext();
        SyncManager.getInstance(applicationContext).logEvent(WearEventCode.SYSUIV3_UPDATE_ACCEPT_TAP);
        // IntentService runs this on a worker thread, one intent at a time, so repeated taps each
        // log an event and reschedule the same job id.
        CommitAndRebootJobService.scheduleReboot(applicationContext, (JobScheduler) applicationContext.getSystemService("jobscheduler"));
    }
}
