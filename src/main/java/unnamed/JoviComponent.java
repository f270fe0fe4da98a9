/*
 * Dependency-injection component that creates and holds the app-wide providers. Other classes get
 * a dependency by reading a public Provider field and calling get(). Each provider is a
 * SwitchingProvider2 carrying this component and a kind number, and most are wrapped in
 * DoubleCheck so the first result is reused. Two fields are DelegateFactory placeholders that are
 * filled at the end of the constructor. After construction, inject installs a
 * DispatchingAndroidInjector on a DaggerRoot. getAccountSet and getDemoModeSettings pick values
 * from demo-mode flags and preferences, and create and createResourceHelper build new objects on
 * every call.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.jovi.daggerroot.DaggerRoot;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import java.util.Set;

public final class JoviComponent implements ArgHolderFactory {
    /**
     * Same reference as this; create passes it to each new ArgHolder.
     */
    private final JoviComponent self;
    /**
     * Read directly by the injectors and by createResourceHelper, which takes its Resources and
     * PackageManager.
     */
    public final Context context;
    public final Provider assistantStateProvider;
    public final Provider shareStateProvider;
    public final Provider schedulerProvider;
    public final Provider searchHandlerProvider;
    public final Provider settingsProvider;
    public final Provider tileCacheProvider;
    public final Provider notificationProvider;
    public final Provider dataSourceProvider;
    public final Provider authProvider;
    public final Provider preferenceProvider;
    public final Provider homeUpdateNotifControllerProvider;
    public final Provider broadcastProvider;
    public final Provider iconProvider;
    public final Provider resultProvider;
    public final Provider permissionProvider;
    public final Provider pageProvider;
    public final Provider streamProvider;
    public final Provider sessionProvider;
    public final Provider tileProvider;
    public final Provider storageProvider;
    public final Provider defaultEventLogProvider;
    public final Provider metricsProvider;
    /**
     * Demo-mode alternative to defaultEventLogProvider. It is read only in getAccountSet, where
     * its value is cast to SessionTokenProvider.
     */
    private final Provider demoEventLogProvider;
    public final Provider demoModeProvider;
    public final Provider launchProvider;
    public final Provider locationProvider;
    public final Provider defaultAgendaProvider;
    /**
     * Demo-mode alternative to defaultAgendaProvider. It is read only in getAccountSet, where its
     * value is cast to AgendaFetcher.
     */
    private final Provider demoAgendaProvider;
    public final Provider eventLogProvider;
    public final Provider trackerProvider;
    public final Provider intentLauncherProvider;
    public final Provider componentProvider;
    public final Provider serviceProvider;
    public final Provider activityProvider;
    public final Provider configProvider;
    public final Provider timerProvider;
    public final Provider cardActionHandlerProvider;
    /**
     * Its value is always the third element of the set that getAccountSet returns.
     */
    private final Provider freshnessSpecProvider;
    public final Provider lazyListProvider;
    public final Provider hostProvider;
    public final Provider otherListProvider;
    public final Provider appStateProvider;
    public final Provider bundleProvider;
    public final Provider clientProvider;
    public final Provider handlerProvider;
    public final Provider extraProvider;
    public final Provider loaderProvider;
    public final Provider cacheProvider;
    public final Provider navigationProvider;
    public final Provider supportProvider;
    public final Provider inflaterProvider;
    public final Provider resourceProvider;
    public final Provider fileProvider;
    public final Provider alarmProvider;
    public final Provider sensorProvider;
    public final Provider wakeProvider;
    public final Provider soundProvider;
    public final Provider themeProvider;
    public final Provider gestureProvider;
    public final Provider keyProvider;
    public final Provider deviceProvider;
    public final Provider pairingProvider;
    /**
     * This field and the next four private providers are stored without a wrapper. Their only use
     * is as values in the class-name map that inject builds.
     */
    private final Provider assistantReceiverProvider;
    private final Provider tileServiceProvider;
    private final Provider detailActivityProvider;
    private final Provider assistantStreamProvider;
    private final Provider assistantTileProvider;
    public final Provider ambientProvider;
    public final Provider ambientControllerProvider;
    public final Provider watchFaceSupportProvider;
    public final Provider fieldProvider;
    public final Provider shimProvider;
    public final Provider vaultProvider;
    public final Provider modeProvider;
    public final Provider stateProvider;
    public final Provider healthProvider;
    public final Provider telemetryProvider;
    public final Provider appProvider;

    /**
     * Each SwitchingProvider2 gets this component and a kind number. The numbers are unique per
     * field but do not follow field order, so keep each number with its own field when moving
     * lines. Also keep the wrapper each field has: most use DoubleCheck.provider, some use SingleCheck.provider, and some are
     * stored bare.
     */
    public JoviComponent(Context context) {
        this.self = this;
        this.context = context;
        // DoubleCheck.provider does not call the wrapped provider until its own get() is called.
        // It then caches that first result behind double-checked locking, so each such field
        // yields one shared instance for the life of this component.
        this.assistantStateProvider = DoubleCheck.provider(new SwitchingProvider2(this, 4));
        this.shareStateProvider = DoubleCheck.provider(new SwitchingProvider2(this, 5));
        this.schedulerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 6));
        this.searchHandlerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 7));
        this.settingsProvider = DoubleCheck.provider(new SwitchingProvider2(this, 8));
        this.tileCacheProvider = DoubleCheck.provider(new SwitchingProvider2(this, 3));
        this.notificationProvider = DoubleCheck.provider(new SwitchingProvider2(this, 10));
        this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 14));
        this.authProvider = DoubleCheck.provider(new SwitchingProvider2(this, 15));
        this.preferenceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 13));
        this.homeUpdateNotifControllerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 17));
        this.broadcastProvider = DoubleCheck.provider(new SwitchingProvider2(this, 16));
        this.iconProvider = DoubleCheck.provider(new SwitchingProvider2(this, 18));
        this.resultProvider = DoubleCheck.provider(new SwitchingProvider2(this, 11));
        this.permissionProvider = DoubleCheck.provider(new SwitchingProvider2(this, 12));
        this.pageProvider = DoubleCheck.provider(new SwitchingProvider2(this, 19));
        this.streamProvider = DoubleCheck.provider(new SwitchingProvider2(this, 20));
        this.sessionProvider = DoubleCheck.provider(new SwitchingProvider2(this, 9));
        this.tileProvider = DoubleCheck.provider(new SwitchingProvider2(this, 21));
        this.storageProvider = DoubleCheck.provider(new SwitchingProvider2(this, 22));
        this.defaultEventLogProvider = DoubleCheck.provider(new SwitchingProvider2(this, 2));
        this.metricsProvider = DoubleCheck.provider(new SwitchingProvider2(this, 27));
        this.demoEventLogProvider = DoubleCheck.provider(new SwitchingProvider2(this, 23));
        this.demoModeProvider = DoubleCheck.provider(new SwitchingProvider2(this, 25));
        this.launchProvider = DoubleCheck.provider(new SwitchingProvider2(this, 28));
        this.locationProvider = DoubleCheck.provider(new SwitchingProvider2(this, 24));
        this.defaultAgendaProvider = DoubleCheck.provider(new SwitchingProvider2(this, 26));
        this.demoAgendaProvider = DoubleCheck.provider(new SwitchingProvider2(this, 29));
        this.eventLogProvider = DoubleCheck.provider(new SwitchingProvider2(this, 32));
        this.trackerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 34));
        this.intentLauncherProvider = DoubleCheck.provider(new SwitchingProvider2(this, 33));
        this.componentProvider = DoubleCheck.provider(new SwitchingProvider2(this, 35));
        this.serviceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 36));
        // Stored bare, with no caching added here, so every get() goes straight to the kind 37
        // SwitchingProvider2.
        this.activityProvider = new SwitchingProvider2(this, 37);
        // SingleCheck also caches the first result but takes no lock, so concurrent first calls
        // may each reach the underlying provider.
        this.configProvider = SingleCheck.provider(new SwitchingProvider2(this, 38));
        this.timerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 39));
        // Also bare. ActivityMembersInjector calls get() on it once for each card source or
        // controller it builds, so whatever kind 31 does per call is repeated that many times.
        this.cardActionHandlerProvider = new SwitchingProvider2(this, 31);
        this.freshnessSpecProvider = DoubleCheck.provider(new SwitchingProvider2(this, 30));
        // Created empty here. DelegateFactory.setDelegate hands it its provider near the end of the constructor, after
        // the providers built in between exist. The field is final, so every holder keeps this
        // same object.
        this.lazyListProvider = new DelegateFactory();
        this.hostProvider = DoubleCheck.provider(new SwitchingProvider2(this, 41));
        // Same pattern as lazyListProvider: DelegateFactory.setDelegate fills it later in this constructor.
        this.otherListProvider = new DelegateFactory();
        this.appStateProvider = DoubleCheck.provider(new SwitchingProvider2(this, 42));
        this.bundleProvider = DoubleCheck.provider(new SwitchingProvider2(this, 45));
        this.clientProvider = DoubleCheck.provider(new SwitchingProvider2(this, 46));
        this.handlerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 44));
        this.extraProvider = DoubleCheck.provider(new SwitchingProvider2(this, 43));
        this.loaderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 47));
        this.cacheProvider = DoubleCheck.provider(new SwitchingProvider2(this, 48));
        this.navigationProvider = DoubleCheck.provider(new SwitchingProvider2(this, 49));
        this.supportProvider = DoubleCheck.provider(new SwitchingProvider2(this, 50));
        this.inflaterProvider = DoubleCheck.provider(new SwitchingProvider2(this, 51));
        this.resourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 52));
        this.fileProvider = DoubleCheck.provider(new SwitchingProvider2(this, 54));
        this.alarmProvider = DoubleCheck.provider(new SwitchingProvider2(this, 53));
        this.sensorProvider = DoubleCheck.provider(new SwitchingProvider2(this, 55));
        this.wakeProvider = DoubleCheck.provider(new SwitchingProvider2(this, 57));
        this.soundProvider = DoubleCheck.provider(new SwitchingProvider2(this, 56));
        this.themeProvider = DoubleCheck.provider(new SwitchingProvider2(this, 58));
        this.gestureProvider = DoubleCheck.provider(new SwitchingProvider2(this, 59));
        this.keyProvider = DoubleCheck.provider(new SwitchingProvider2(this, 60));
        this.deviceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 61));
        this.pairingProvider = DoubleCheck.provider(new SwitchingProvider2(this, 40));
        // Binds the two DelegateFactory placeholders last, once every provider created between them exists.
        DelegateFactory.setDelegate(this.lazyListProvider, DoubleCheck.provider(new SwitchingProvider2(this, 1)));
        DelegateFactory.setDelegate(this.otherListProvider, DoubleCheck.provider(new SwitchingProvider2(this, 0)));
        this.assistantReceiverProvider = new SwitchingProvider2(this, 62);
        this.tileServiceProvider = new SwitchingProvider2(this, 63);
        this.detailActivityProvider = new SwitchingProvider2(this, 64);
        this.assistantStreamProvider = new SwitchingProvider2(this, 65);
        this.assistantTileProvider = new SwitchingProvider2(this, 66);
        this.ambientProvider = DoubleCheck.provider(new SwitchingProvider2(this, 68));
        DoubleCheck.provider(new SwitchingProvider2(this, 67));
        this.ambientControllerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 69));
        this.watchFaceSupportProvider = DoubleCheck.provider(new SwitchingProvider2(this, 70));
        this.fieldProvider = DoubleCheck.provider(new SwitchingProvider2(this, 71));
        this.shimProvider = DoubleCheck.provider(new SwitchingProvider2(this, 72));
        this.vaultProvider = DoubleCheck.provider(new SwitchingProvider2(this, 73));
        // Bare like activityProvider, so no result is cached here.
        this.modeProvider = new SwitchingProvider2(this, 74);
        this.stateProvider = DoubleCheck.provider(new SwitchingProvider2(this, 75));
        this.healthProvider = DoubleCheck.provider(new SwitchingProvider2(this, 78));
        this.telemetryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 77));
        this.appProvider = DoubleCheck.provider(new SwitchingProvider2(this, 76));
    }

    /**
     * Fetches the FeatureFlags, which are a DoubleCheck singleton, and asks isDemoMode on every
     * call. This class keeps no copy of the answer.
     */
    private final boolean isDemoEnabled() {
        return ((FeatureFlags) this.demoModeProvider.get()).isDemoMode();
    }

    /**
     * Fills DaggerRoot.rootComponent from an empty class-keyed map and a map from class name to
     * provider for the five Android entry points.
     */
    public final void inject(Object instance) {
        // Throws ClassCastException for anything but a DaggerRoot.
        final DaggerRoot daggerRoot = (DaggerRoot) instance;
        ImmutableMap.of(DataFetcher.class, this.otherListProvider.get());
        final ImmutableMap a = ImmutableMap.of();
        // The keys are fully qualified class names, so renaming or moving one of these Android
        // classes would stop it from matching its provider. ImmutableMap.of throws
        // IllegalArgumentException on a duplicate key.
        final ImmutableMap of = ImmutableMap.of("com.google.android.clockwork.home.jovi.auth.AssistantAccountBroadcastReceiver", this.assistantReceiverProvider, "com.google.android.clockwork.home.jovi.tile.JoviTileProviderService", this.tileServiceProvider, "com.google.android.clockwork.home.jovi.detail.impl.DetailActivity", this.detailActivityProvider, "com.google.android.clockwork.home.jovi.assistantstream.ShowAssistantStreamActivity", this.assistantStreamProvider, "com.google.android.clockwork.home.jovi.assistanttile.AssistantTileProviderService", this.assistantTileProvider);
        // Each call replaces rootComponent with a new injector.
        daggerRoot.rootComponent = new DispatchingAndroidInjector(a, of);
    }

    /**
     * Seeds the LiveData lazily and returns the same LiveData object on every call. The casts
     * require HomeHelper.secondary to be a MutableLiveData and the context field of its primary to
     * be a SharedPreferences. MutableLiveData.setValue must run on the main thread, so the first
     * call has to come from it.
     */
    public final LiveData getDemoModeSettings() {
        final HomeHelper homeHelper = (HomeHelper) this.bundleProvider.get();
        // Only a null value counts as unset. A stored false is not null, so the preference is read
        // at most once unless the value is reset to null.
        if (((LiveData) homeHelper.secondary).getValue() == null) {
            final Object secondary = homeHelper.secondary;
            // false is the default used when "pref_demo_mode" has never been written.
            final Boolean demoMode = ((SharedPreferences) ((HomeUpdateNotifController) homeHelper.primary).context).getBoolean("pref_demo_mode", false);
            ((MutableLiveData) secondary).setValue(demoMode);
        }
        return (LiveData) homeHelper.secondary;
    }

    /**
     * Chooses the default or the demo implementation separately for the event log and for the
     * agenda. It then returns those two choices plus the freshness spec as an ImmutableSet.
     */
    public final Set getAccountSet() {
        Object eventLog = (OAuthTokenProvider) this.defaultEventLogProvider.get();
        final Object demoEventLog = this.demoEventLogProvider.get();
        final boolean demoEnabled = this.isDemoEnabled();
        final SessionTokenProvider eventLogSink = (SessionTokenProvider) demoEventLog;
        // Both event-log providers have already been asked for their values at this point, so both
        // are created whichever branch wins.
        if (true == demoEnabled) {
            eventLog = eventLogSink;
        }
        // Throws NullPointerException if the chosen event log is null.
        Preconditions.checkNotNullFromProvides(eventLog);
        Object agendaRepository = (AgendaRepository) this.defaultAgendaProvider.get();
        final Object demoAgenda = this.demoAgendaProvider.get();
        // The flag is read a second time rather than reused, so the two choices differ if the flag
        // changes between the reads.
        final boolean demoEnabled2 = this.isDemoEnabled();
        final AgendaFetcher agendaFetcher = (AgendaFetcher) demoAgenda;
        if (true == demoEnabled2) {
            agendaRepository = agendaFetcher;
        }
        Preconditions.checkNotNullFromProvides(agendaRepository);
        // ImmutableSet.of throws NullPointerException for a null element and keeps one copy of
        // equal elements in first-seen order, so the set holds one to three entries.
        return ImmutableSet.of(eventLog, agendaRepository, (FreshnessSpec) this.freshnessSpecProvider.get());
    }

    @Override
    public final ArgHolder create() {
        return new ArgHolder(this.self);
    }

    /**
     * Not cached: every call builds a new SuggestionsCache.
     */
    public final SuggestionsCache createResourceHelper() {
        final Context context = this.context;
        return new SuggestionsCache(context.getResources(), context.getPackageManager());
    }
}
