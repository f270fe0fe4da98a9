/*
 * Builds a CwEventLogger from the given providers and flags and wires its flush to the logging
 * policy. It then publishes the logger as SyncManager.INSTANCE and as a dumpable before logging
 * the process start event. Every call builds a fresh logger and replaces the published instance.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;
import com.google.android.clockwork.home.bugreport.dump.DumpableContentProvider;
import com.google.common.base.Preconditions;
import javax.inject.Provider;

/**
 * The home event logger provider (split from AppModule): builds the newer generation's event
 * logger once and makes it the process-wide SyncManager instance.
 */
public final class ClearcutLoggerModule {

    public static SyncManager provideClearcutLogger(Context context,
            Provider2 loggingCfgProvider,
            Provider2 endpointProvider,
            ComponentType componentId,
            Provider nodeIdProvider) {
        // The whole build runs inside one trace section, closed just before the logger is
        // returned.
        Trace.beginSection("ClearcutCwEventLogger");
        CwEventLoggerParams params = new CwEventLoggerParams(context);
        params.componentId = componentId;
        Preconditions.checkNotNull(nodeIdProvider);
        params.nodeId = nodeIdProvider;

        // Both providers are read once per call. A null from either throws a NullPointerException
        // before the logger exists.
        LoggingPolicy policy = (LoggingPolicy) loggingCfgProvider.get();
        Preconditions.checkNotNull(policy);
        params.loggingPolicy = policy;

        params.sampleRate = FlagSupplier.SAMPLE_SIZE;

        BufferingEndpointControl endpoint = (BufferingEndpointControl) endpointProvider.get();
        Preconditions.checkNotNull(endpoint);
        params.endpoint = endpoint;
        params.counterSinkProvider = new DefaultConfigProvider();
        params.enabled = FlagSupplier.SETTINGS;

        Preconditions.checkNotNull(params.endpoint, "setEndpoint must be called");
        Preconditions.checkNotNull(params.loggingPolicy, "setLoggingPolicy must be called");

        CwEventLogger logger = new CwEventLogger(params);

        // Registering comes before the first run, so the listener is in place before the initial
        // flush.
        logger.loggingPolicy.addListener(logger.flushAction);
        logger.flushAction.run();

        // The logger is published before the start event is logged.
        SyncManager.INSTANCE = logger;
        DumpableContentProvider.registerDumpable("Clearcut", logger);
        logger.logEvent(WearEventCode.WEAR_HOME_LONG_LIVED_PROCESS_START);
        Trace.endSection();
        return logger;
    }
}
