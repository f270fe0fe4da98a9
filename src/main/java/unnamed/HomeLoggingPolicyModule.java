/*
 * Builds the home component's logging policy. Consent is read from an unsynced and a synced data
 * item reader, and a ConsentLoggingPolicy starting at UNKNOWN is handed to a background loader
 * that updates reporting consent. The returned policy combines the builder's policy, a GKeys
 * policy and, unless the test bypass flag is set, the consent policy.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.util.concurrent.ListeningExecutorService;

import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.base.Preconditions;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The home logging policy provider (split from AppModule, where nothing calls it).
 */
public final class HomeLoggingPolicyModule {
    public static LoggingPolicy provideLoggingPolicy(Context context, GoogleApiClient apiClient) {
        ScheduledExecutorService schedExecutor = ((ExecutorProvider) ExecutorManager.flags.get(context)).getScheduledExecutor();
        ListeningExecutorService uiExecutor = ((ExecutorProvider) ExecutorManager.flags.get(context)).getUiExecutor();
        DataItemReader unsyncStateReader = new DataItemReader(schedExecutor, uiExecutor);
        DataItemReader syncStateReader = new DataItemReader(apiClient, IntSource.ALTERNATE_SOURCE);
        boolean leLoggingConsentEnabled = (Boolean) WearFlags.leLoggingConsentEnabled.get();
        // The consent state reads both stores and honors the LE logging consent flag.
        ConsentState2 consentState = new ConsentState2(unsyncStateReader, syncStateReader, leLoggingConsentEnabled);

        boolean isChinaDevice = ((FeatureManager) FeatureManager.LOG.get(context)).isChinaDevice();

        ConsentLoggingPolicy loggingPolicy = new ConsentLoggingPolicy(ConsentState.UNKNOWN,
                WearFlags.legacyPolicyAllowsLogging,
                new PolicyListenerRegistry(((ExecutorProvider) ExecutorManager.flags.get(
                        (Context) ((MultiTargetHolder) PolicyListenerRegistry.logger.get(context)).a))
                        .getBackgroundExecutor()));

        ListeningExecutorService executor = ((ExecutorProvider) ExecutorManager.flags.get(context)).getAsyncTaskExecutor();
        // The consent loader runs on the async task executor, so this method returns before
        // consent has been loaded.
        executor.execute(new NamedRunnable("HomeLoggingPolicyInit#updateReportingConsent",
                new ReportingConsentLoader(consentState, isChinaDevice, loggingPolicy, context)));

        // The shared sentinel is pointed at this policy after the loader is queued.
        ConsentLoggingPolicy.EMPTY_SENTINEL.initialize(loggingPolicy);

        LoggingPolicyBuilder builder = new LoggingPolicyBuilder();
        // A China device forces logging to be denied.
        builder.forceDeny = isChinaDevice;
        builder.consentGranted = consentState.optedIn;
        ComponentType logger = ComponentType.CW_COMPONENT_HOME;
        Preconditions.checkNotNull(logger);
        builder.component = logger;
        builder.listenerSource = loggingPolicy;
        MultiTargetHolder controller = (MultiTargetHolder) PolicyListenerRegistry.logger.get(context);

        Preconditions.checkState(builder.listenerSource != null, "setReportingConsent not called");
        // When the bypass flag is on, the consent-tracking policy is left out, so consent no
        // longer affects logging.
        return (Boolean) WearFlags.bypassLoggingUserConsentForTests.get()
                ? new ConjunctiveLoggingPolicy(new LoggingPolicy[]{
                        builder.build(),
                        new GKeysLoggingPolicy(builder.gKeyFlag)
                })
                : new ConjunctiveLoggingPolicy(new LoggingPolicy[]{
                        builder.build(),
                        new GKeysLoggingPolicy(builder.gKeyFlag),
                        builder.listenerSource
                });
    }
}
