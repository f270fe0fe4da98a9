/*
 * Specializes BaseDataRequester for complications. It gives the base class the
 * ComplicationJobService component for scheduled jobs, and it builds the connection stack for each
 * provider. That stack is a ComplicationProviderServiceBinder wrapped in a
 * ComplicationProviderConnectionManager, with both sharing the provider handler.
 */
package com.google.android.clockwork.home.complications;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.dataproviders.BaseDataRequester;
import com.google.android.clockwork.home.dataproviders.ProviderConnectionManager;
import com.google.android.clockwork.home.jobs.JobIdGenerator;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gsf.GservicesValue;

public final class ComplicationRequester extends BaseDataRequester {
    @Override
    public final ProviderConnectionManager createConnectionManager(
            ComponentName componentName, Context context, MinimalHandler providerHandler) {
        // Each call builds a new binder and manager for the given provider component. The binder's
        // connection timeout and the update-request timeout passed here are separate settings.
        // Provider actions run on the process-wide background executor.
        return new ComplicationProviderConnectionManager(
                new ComplicationProviderServiceBinder(
                        context, componentName, providerHandler, CwEventLogger.getInstance(context)),
                providerHandler,
                ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor(),
                GKeys.COMPLICATIONS_UPDATE_REQUEST_TIMEOUT_SECONDS);
    }

    public ComplicationRequester(
            Context context,
            JobIdGenerator jobIdGenerator,
            ComplicationPackageChecker packageChecker,
            JobScheduler jobScheduler,
            MonotoneClock clock,
            GservicesValue providerThrottleDelayMs,
            GservicesValue providerRetryDelayMs,
            GservicesValue providerConnectionTimeoutMs) {
        // The job service is named by class-name string within this app's package, so renaming
        // that class requires changing this string too.
        super(
                context,
                jobIdGenerator,
                packageChecker,
                jobScheduler,
                clock,
                providerThrottleDelayMs,
                providerRetryDelayMs,
                providerConnectionTimeoutMs,
                new ComponentName(context, "com.google.android.clockwork.home.complications.ComplicationJobService"));
    }
}
