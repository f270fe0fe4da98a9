/*
 * Settles the reporting consent for a ConsentLoggingPolicy in one of three ways. A declined
 * consent is set synchronously. Otherwise, depending on DeviceChecks.useScheduledFetch, the fetch
 * is either scheduled with retries on the state's updateTask or submitted once as a background
 * task, and the result reaches the policy later through a ResultCallback3. Both fetch paths read
 * through the state's loadingTask, with a variant picked from the opt-in flag.
 */
package unnamed;

import com.google.common.base.Supplier;
import androidx.collection.ArrayMap;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Loads the reporting consent in the background (TaskRunnable3's kind 0, split from it: only the
 * logging policy setup of AppModule runs it). When enabled and not opted in, consent is DECLINED
 * at once; otherwise it is fetched.
 */
public final class ReportingConsentLoader implements Runnable {

    /**
     * The constructor fills these with the context, the ConsentLoggingPolicy and the
     * ConsentState2; run casts them back to those types.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final Object tertiary;

    public @Override final void run() {
        ConsentLoggingPolicy consentLoggingPolicy =
                ((ConsentLoggingPolicy) secondary);
        ConsentState declined;
        // With enabled false, the fetch runs even when not opted in; only enabled true with
        // optedIn false skips fetching.
        if (enabled && !((ConsentState2) tertiary).optedIn) {
            declined = ConsentState.DECLINED;
            consentLoggingPolicy.setConsent(declined);
        } else if (DeviceChecks.useScheduledFetch()) {
            ConsentState2 consentHolder, optInHolder;
            consentHolder = (ConsentState2) tertiary;
            DataItemReader loadingTask = consentHolder.loadingTask;
            optInHolder = (ConsentState2) tertiary;
            ByteArrayPredicate variant = WearUtils.selectVariant(optInHolder.optedIn);
            Context context = ((Context) primary);
            ConsentFetchCallable fetchCallable =
                    new ConsentFetchCallable(new ConsentDataItemFetcher(context, loadingTask,
                            variant, ConsentFetcher.getInstance(context),
                            new SyncFeatureSupplier(context, 2)));
            SyncJobConfigBuilder builder = SyncJobConfig.newBuilder();
            // The retry window and count come from FetchRetryFlags; the cast narrows the count to
            // int.
            builder.setDuration(FetchRetryFlags.durationMillis(), TimeUnit.MILLISECONDS);
            builder.maxRetries = (int) FetchRetryFlags.maxRetries();
            SyncJobConfig jobConfig = builder.build();
            DataItemReader updateTask = consentHolder.updateTask;
            ResultPredicate nullResult = ResultPredicate.NULL_RESULT;
            ResultCallback3 notifyingCallback =
                    new ResultCallback3(consentLoggingPolicy, 1);
            // The fetch reads through loadingTask, while updateTask only schedules and retries it.
            // NULL_RESULT is passed as the predicate, and callback mode 1 reports to the policy.
            updateTask.scheduleWithRetry(fetchCallable, jobConfig,
                    nullResult, notifyingCallback);
        } else {
            ConsentState2 consentState2 = (ConsentState2) tertiary;
            DataItemReader loadingTask = consentState2.loadingTask;
            ByteArrayPredicate variant = WearUtils.selectVariant(consentState2.optedIn);
            Supplier failureCheck = ConsentState2.DEFAULT_FAILURE_CHECK;
            // This path reports through callback mode 0 and a SyncFeatureSupplier of 3, where the
            // scheduled path uses 1 and 2.
            ResultCallback3 notifyingCallback = new ResultCallback3(consentLoggingPolicy, 0);
            Context context = ((Context) primary);
            SyncFeatureSupplier syncFeatureSupplier = new SyncFeatureSupplier(context, 3);
            ConsentFetchTask executionResponderTask = new ConsentFetchTask(
                    "ReportingConsentInitialLoad",
                    loadingTask,
                    variant,
                    failureCheck,
                    notifyingCallback,
                    context,
                    syncFeatureSupplier
            );
            // Submission returns at once, so run ends before the consent is known.
            executionResponderTask.submitBackground(new Void[0]);
        }
        return;

    }

    public ReportingConsentLoader(ConsentState2 consentState2, boolean flag, ConsentLoggingPolicy consentLoggingPolicy, Context context) {
        tertiary = consentState2;
        enabled = flag;
        secondary = consentLoggingPolicy;
        primary = context;
    }
}
