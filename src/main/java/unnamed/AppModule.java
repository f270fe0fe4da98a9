package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.android.clockwork.common.time.DefaultClock;

import android.app.Activity;
import android.content.Context;
import android.os.Trace;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.common.base.Preconditions;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Static provider methods. get() always throws NullPointerException, so an instance is never a
 * source of values.
 */
public final class AppModule implements javax.inject.Provider {
    @Override
    public final Object get() {
        throw null;
    }

    public static boolean isEnabled(FeatureFlags flags) {
        return flags.isEnabled();
    }

    public static LoggingPolicy provideLoggingPolicy(Context context, GoogleApiClient apiClient) {
        ScheduledExecutorService schedExecutor = ((ExecutorProvider) ExecutorManager.flags.get(context)).getScheduledExecutor();
        ListeningExecutorService uiExecutor = ((ExecutorProvider) ExecutorManager.flags.get(context)).getUiExecutor();
        DataItemReader unsyncStateReader = new DataItemReader(schedExecutor, uiExecutor);
        DataItemReader syncStateReader = new DataItemReader(apiClient, IntSource.ALTERNATE_SOURCE);
        boolean leLoggingConsentEnabled = (Boolean) WearFlags.leLoggingConsentEnabled.get();
        ConsentState2 consentState = new ConsentState2(unsyncStateReader, syncStateReader, leLoggingConsentEnabled);

        // Read once here and used both by the async consent task and to force denial below.
        boolean isChinaDevice = ((FeatureManager) FeatureManager.LOG.get(context)).isChinaDevice();

        ConsentLoggingPolicy loggingPolicy = new ConsentLoggingPolicy(ConsentState.UNKNOWN,
                WearFlags.legacyPolicyAllowsLogging,
                new PolicyListenerRegistry(((ExecutorProvider) ExecutorManager.flags.get(
                        (Context) ((MultiTargetHolder) PolicyListenerRegistry.logger.get(context)).a))
                        .getDefaultExecutor()));

        ListeningExecutorService executor = ((ExecutorProvider) ExecutorManager.flags.get(context)).getAsyncTaskExecutor();
        // Consent is updated in the background; until that task finishes, the policy still holds
        // the UNKNOWN state it was created with.
        executor.execute(new NamedRunnable("HomeLoggingPolicyInit#updateReportingConsent",
                new ReportingConsentLoader(consentState, isChinaDevice, loggingPolicy, context)));

        // The policy is handed to EMPTY_SENTINEL before the combined policy is built.
        ConsentLoggingPolicy.EMPTY_SENTINEL.register(loggingPolicy);

        LoggingPolicyBuilder builder = new LoggingPolicyBuilder();
        // China devices force denial whatever consent says.
        builder.forceDeny = isChinaDevice;
        builder.consentGranted = consentState.optedIn;
        ComponentType logger = ComponentType.CW_COMPONENT_HOME;
        Preconditions.checkNotNull(logger);
        builder.component = logger;
        builder.listenerSource = loggingPolicy;
        MultiTargetHolder controller = (MultiTargetHolder) PolicyListenerRegistry.logger.get(context);

        // Fails before build() if no listener source was set.
        Preconditions.checkState(builder.listenerSource != null, "setReportingConsent not called");
        // The test bypass flag leaves the consent policy out of the combined list; otherwise it is
        // included as the third policy.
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

    public static LauncherModule provideActivityPresenter(Activity activity, HomeScreenCallbacks callbacks) {
        return new LauncherModule(activity, callbacks);
    }

    public static ComplicationProviderMigrator provideCalendarView(Context context, ComplicationController controller) {
        return new ComplicationProviderMigrator(context, controller);
    }

    public static AltMinusOneListener provideAltMinusOneListener(Provider2 provider) {
        // 1 is passed as the listener's kind.
        return new AltMinusOneListener(provider, 1);
    }

    public static SearchBoxController provideSearchBoxController(ListenerRegistry registry, Context context, IntentLauncher2 intentLauncher, ModeSource modeSource, ToggleState toggles) {
        return new SearchBoxController(registry, context, intentLauncher, modeSource, toggles);
    }

    public static MediaControlBackend provideMediaControlBackend(WatchFaceSupport support, ExecutorProvider executorProvider) {
        return new MediaControlBackend(support, executorProvider);
    }

    public static HomeHelper provideCarCardSource(Context context, CardSelector selector) {
        return new HomeHelper(context, selector);
    }

    public static HomeHelper provideRestaurantCardSource(Context context, CardSelector selector) {
        return new HomeHelper(context, selector);
    }

    public static HomeHelper provideSocialEventCardSource(Context context, CardSelector selector) {
        return new HomeHelper(context, selector);
    }

    public static HomeHelper provideTransportationCardSource(Context context, CardSelector selector) {
        // Same as the other helpers but passes null as the third argument.
        return new HomeHelper(context, selector, null);
    }

    public static HomeHelper provideHotelCardSource(HomeHelper homeHelper, CardSelector provider) {
        return new HomeHelper(homeHelper, provider);
    }

    public static CompactStreamModule provideCompactStreamModule(Activity activity,
            Provider2 configProvider,
            Provider2 cardCache,
            Provider2 bitmapCache,
            Provider2 iconCache,
            Provider2 tracker,
            Provider2 companionRpc,
            Provider2 killSwitch,
            BitmapLruCache cwCommonProvider,
            boolean packageProvider,
            ModeLayout temporarilyUnlockAppPref,
            PickerComponents wearableHelper,
            TileWrapper intentOpener,
            GazeAlerter viewCommonProvider,
            ScreenWakeupController accountInteractor,
            VibrationPlayer flagHolder) {
        return new CompactStreamModule(activity,
                configProvider,
                cardCache,
                bitmapCache,
                iconCache,
                tracker,
                companionRpc,
                killSwitch,
                cwCommonProvider,
                packageProvider,
                temporarilyUnlockAppPref,
                wearableHelper,
                intentOpener,
                viewCommonProvider,
                accountInteractor,
                flagHolder);
    }

    public static MultiTargetHolder provideAmbientController(SyncManager syncManager) {
        return new MultiTargetHolder(syncManager);
    }

    public static Shim provideShimWithContext(Context context, ComplicationProviderMigrator migrator, Provider2 boundProvider) {
        return new Shim(context, migrator, boundProvider);
    }

    public static Shim provideShim(ApplicationSyncManager applicationSyncManager) {
        return new Shim(applicationSyncManager);
    }

    public static ChipListBinder provideChipListBinder(Shim shim, SuggestionsCache suggestionsCache, SyncManager syncManager) {
        return new ChipListBinder(shim, suggestionsCache, syncManager);
    }

}
