/*
 * Holds the two data-item readers and the opt-in flag used together when loading the reporting
 * consent, plus two shared defaults: declined consent and a failure-check supplier taken from
 * FlagSupplier.
 */
package unnamed;

import com.google.common.base.Supplier;

/** Consent data readers and the opt-in flag used when loading the reporting consent. */
public final class ConsentState2 {
    /**
     * ResultCallback3 uses this value whenever a consent result is UNKNOWN or the consent load
     * fails.
     */
    public static final ConsentState DEFAULT_CONSENT =
            ConsentState.DECLINED;
    public static final Supplier DEFAULT_FAILURE_CHECK =
            FlagSupplier.DEFAULT_MONITOR_CONFIG;
    public final DataItemReader loadingTask;
    public final boolean optedIn;
    public final DataItemReader updateTask;

    /**
     * The update reader comes first and the loading reader second, which is the reverse of the
     * field order.
     */
    public ConsentState2(
            DataItemReader updateTask,
            DataItemReader loadingTask,
            boolean optedIn) {
        this.updateTask = updateTask;
        this.loadingTask = loadingTask;
        this.optedIn = optedIn;
    }
}
