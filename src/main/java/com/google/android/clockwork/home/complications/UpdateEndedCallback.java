package com.google.android.clockwork.home.complications;

import android.app.job.JobParameters;

/**
 * Reports to the {@link ComplicationJobService} that the work for a job is finished.
 */

final class UpdateEndedCallback {
    private final ComplicationJobService service;
    private final JobParameters params;

    public final void onUpdateEnded() {
        // Passes false as wantsReschedule, so the finished job is not rescheduled.
        this.service.jobFinished(this.params, false);
    }

    UpdateEndedCallback(ComplicationJobService service, JobParameters params) {
        this.service = service;
        this.params = params;
    }
}
