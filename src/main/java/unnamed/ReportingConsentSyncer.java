package unnamed;

import android.content.Context;

import com.google.android.clockwork.host.WearableHost;

/**
 * What the reporting consent sync job reads the consent with, built for the process as the
 * logging policy setup builds its own (HomeLoggingPolicyModule): the data item reader on the shared
 * client, the opt-in flag, and the reader that schedules fetches with retries.
 */
public final class ReportingConsentSyncer {
    public final Context context;
    /** Reads the consent data item (ConsentState2.loadingTask). */
    public final Object dataReader;
    /** The opt-in flag that picks the data item's variant. */
    public final Object consentValue;
    /** Schedules a fetch with retries (ConsentState2.updateTask). */
    public final Object scheduler;

    public ReportingConsentSyncer(Context context, DataItemReader dataReader, Object consentValue, DataItemReader scheduler) {
        this.context = context;
        this.dataReader = dataReader;
        this.consentValue = consentValue;
        this.scheduler = scheduler;
    }

    public static ReportingConsentSyncer create(Context context) {
        ExecutorProvider executors = (ExecutorProvider) ExecutorManager.flags.get(context);
        return new ReportingConsentSyncer(context,
                new DataItemReader(WearableHost.getSharedClient(), IntSource.ALTERNATE_SOURCE),
                WearFlags.leLoggingConsentEnabled,
                new DataItemReader(executors.getScheduledExecutor(), executors.getUiExecutor()));
    }
}
