package unnamed;

import android.content.Context;
import android.os.Trace;
import com.google.common.base.Preconditions;
import com.google.android.clockwork.home.flags.FeatureFlags;

/**
 * Members of AppModule that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class AppModuleOrphans {

    public static SyncManager provideClearcutLogger(Context context,
            Provider2 loggingCfgProvider,
            Provider2 endpointProvider,
            ComponentType componentId,
            NodeIdSource nodeIdProvider) {
        Trace.beginSection("ClearcutCwEventLogger");
        CwEventLoggerParams params = new CwEventLoggerParams(context);
        params.componentId = componentId;
        // Null checks run as each value is set, so a missing dependency fails here instead of
        // later inside the logger.
        Preconditions.checkNotNull(nodeIdProvider);
        params.nodeId = nodeIdProvider;

        LoggingPolicy policy = (LoggingPolicy) loggingCfgProvider.get();
        Preconditions.checkNotNull(policy);
        params.loggingPolicy = policy;

        params.sampleRate = FlagSupplier.SAMPLE_SIZE;

        BufferingEndpointControl endpoint = (BufferingEndpointControl) endpointProvider.get();
        Preconditions.checkNotNull(endpoint);
        params.endpoint = endpoint;
        params.counterSinkProvider = new DefaultConfigProvider();
        params.enabled = FlagSupplier.SETTINGS;

        // Repeated after all fields are set so the logger is never built without an endpoint and a
        // logging policy.
        Preconditions.checkNotNull(params.endpoint, "setEndpoint must be called");
        Preconditions.checkNotNull(params.loggingPolicy, "setLoggingPolicy must be called");

        CwEventLogger logger = new CwEventLogger(params);

        // The callback is registered and then run once, so policy state that is already ready is
        // picked up without waiting for a change.
        logger.loggingPolicy.addListener(logger.policyReadyCallback);
        logger.policyReadyCallback.run();

        // Made the process-wide instance before the start event is logged.
        SyncManager.INSTANCE = logger;
        HostConfig.register("Clearcut", logger);
        logger.logEvent(WearEventCode.WEAR_HOME_LONG_LIVED_PROCESS_START);
        Trace.endSection();
        return logger;
    }

    public static long uptime() {
        return UptimeClock.now();
    }

    public static boolean isEnabled(FeatureFlags flags) {
        return flags.isEnabled();
    }
}
