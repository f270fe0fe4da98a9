/*
 * Builds or looks up one dependency per call to get(), choosing the case by the int fixed when the
 * provider was constructed. Most cases gather their inputs by calling get() on other Provider
 * fields of the shared JoviComponent, so one call here can set off a chain of other provider calls
 * before the result is constructed. Any reuse of results depends on how the component wraps each
 * provider, since every case runs again on each call. Any id without its own case, negative ids
 * included, runs the default case.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.google.common.io.ByteStreams;

import com.google.protobuf.Timestamp;

import com.google.android.clockwork.home.flags.FeatureFlags;

import com.google.protobuf.GeneratedMessageLite;

import com.google.android.clockwork.common.time.DefaultClock;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.jovi.pips.impl.ProactiveDataLoggerImpl$SurfaceObserver;

import com.google.common.collect.ImmutableSet;
import java.util.Objects;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;

/**
 * Provides each binding of {@link JoviComponent}, picked by its switch id. (Cases 40, 44, 46, 56, 76
 * and 77, whose values nothing in the build reads, are in SwitchingProvider2Orphans.)
 */
final class SwitchingProvider2
        implements Provider
{

    /**
     * Returns the binding for switchId as a plain Object, so each caller casts it to the type that
     * case produces. Cases that use new hand back a fresh instance per call, while cases that call
     * a static lookup with the context return whatever that lookup holds.
     */
    @Override
    public final Object get()
    {
        int switchId = this.switchId;
        switch(switchId) {
            default:
            {
                // Reads the same cacheStore provider of ServiceComponents as case 0 but casts its
                // value to CacheDataProvider where case 0 casts it to DataFetcher. The stored
                // object must implement both types, or one of the two cases throws
                // ClassCastException.
                CacheDataProvider cacheDataProvider = (CacheDataProvider)((ServiceComponents)component.lazyListProvider.get()).cacheStore.get();
                // checkNotNullFromProvides throws NullPointerException when the value is null, so
                // a missing value fails here rather than later inside the consumer.
                Preconditions.checkNotNullFromProvides(cacheDataProvider);
                return cacheDataProvider;
            }

            case 0: // '\0'
            {
                DataFetcher dataFetcher = (DataFetcher)((ServiceComponents)component.lazyListProvider.get()).cacheStore.get();
                Preconditions.checkNotNullFromProvides(dataFetcher);
                return dataFetcher;
            }

            case 1: // '\001'
            {
                // Case 1 assembles a ServiceComponents from ten dependencies drawn from the
                // component, its providers and a new Lazy.
                Set set = component.getAccountSet();
                Executor executor = (Executor)component.shareStateProvider.get();
                Executor lightExecutor = (Executor)component.storageProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                FeatureFlags featureFlags = (FeatureFlags)component.demoModeProvider.get();
                // DoubleCheck.lazy wraps pairingProvider, so the pairing object is not requested
                // until the first get() on this Lazy, and later calls on the same Lazy return that
                // first result.
                Lazy pairing = DoubleCheck.lazy(component.pairingProvider);
                JoviComponent joviComponent = component;
                Context context = joviComponent.context;
                ModeSource modeSource = (ModeSource)joviComponent.componentProvider.get();
                Resources resources = (Resources)component.activityProvider.get();
                CardSelector cardSelector = (CardSelector)component.cardActionHandlerProvider.get();
                // DependencyComponents serves as a builder: fields are filled one at a time,
                // checked, and then passed by position to the constructor.
                DependencyComponents dependencies = new DependencyComponents();
                // Each checkNotNull throws NullPointerException at the point of assignment, which
                // puts a null input next to the field it was meant for.
                Preconditions.checkNotNull(set);
                dependencies.modules = set;
                Preconditions.checkNotNull(executor);
                dependencies.executor = executor;
                Preconditions.checkNotNull(lightExecutor);
                dependencies.lightExecutor = lightExecutor;
                Preconditions.checkNotNull(timings);
                dependencies.clock = timings;
                Preconditions.checkNotNull(featureFlags);
                dependencies.flags = featureFlags;
                // parent is a new object and so is never null, which means its later builder check
                // cannot fail.
                dependencies.parent = new DelegatingDependencies(pairing);
                Preconditions.checkNotNull(context);
                dependencies.appContext = context;
                Preconditions.checkNotNull(modeSource);
                dependencies.settings = modeSource;
                dependencies.resources = resources;
                dependencies.lifecycle = cardSelector;
                // Every field, including parent, resources and lifecycle, goes through Preconditions.checkBuilderRequirement
                // before construction. resources and lifecycle get no Preconditions.checkNotNull call when assigned
                // above, so this is their only check.
                Preconditions.checkBuilderRequirement(dependencies.modules, Set.class);
                Preconditions.checkBuilderRequirement(dependencies.executor, Executor.class);
                Preconditions.checkBuilderRequirement(dependencies.lightExecutor, Executor.class);
                Preconditions.checkBuilderRequirement(dependencies.parent, Dependencies.class);
                Preconditions.checkBuilderRequirement(dependencies.flags, FeatureFlags.class);
                Preconditions.checkBuilderRequirement(dependencies.clock, ElapsedTimes.class);
                Preconditions.checkBuilderRequirement(dependencies.appContext, Context.class);
                Preconditions.checkBuilderRequirement(dependencies.settings, ModeSource.class);
                Preconditions.checkBuilderRequirement(dependencies.resources, Resources.class);
                Preconditions.checkBuilderRequirement(dependencies.lifecycle, CardSelector.class);
                // The argument order differs from the order of assignment above. parent comes
                // before flags and clock, and the constructor binds its arguments by position, so
                // changing either order would pass values to the wrong parameters.
                return new ServiceComponents(dependencies.modules, dependencies.executor, dependencies.lightExecutor, dependencies.parent, dependencies.flags, dependencies.clock, dependencies.appContext, dependencies.settings, dependencies.resources, dependencies.lifecycle);
            }

            case 2: // '\002'
            {
                // Two different executors are in play: lightExecutor comes from storageProvider,
                // while other cases take executor from shareStateProvider. Keep these sources
                // distinct when editing.
                LocationOracle locationOracle = (LocationOracle)component.tileCacheProvider.get();
                WatchFaceSupport watchFaceSupport = (WatchFaceSupport)component.sessionProvider.get();
                CardsRpc cardsRpc = (CardsRpc)component.tileProvider.get();
                HomeUpdateNotifController notifController = (HomeUpdateNotifController)component.homeUpdateNotifControllerProvider.get();
                Executor lightExecutor = (Executor)component.storageProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                return new OAuthTokenProvider(locationOracle, watchFaceSupport, cardsRpc, notifController, lightExecutor, timings);
            }

            case 3: // '\003'
            {
                FusedLocationProviderClient locationClient = (FusedLocationProviderClient)component.assistantStateProvider.get();
                Executor executor = (Executor)component.shareStateProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                Shim config = (Shim)component.searchHandlerProvider.get();
                SyncManager syncManager = (SyncManager)component.settingsProvider.get();
                return new LocationOracleImpl(locationClient, executor, timings, config, syncManager);
            }

            case 4: // '\004'
                // Uses the Play services factory with the component's context, so no provider call
                // is involved.
                return LocationServices.getFusedLocationProviderClient(component.context);

            case 5: // '\005'
            {
                // A one-thread fixed pool runs submitted tasks one at a time, in the order they
                // were submitted. Each call creates a new pool with its own thread.
                ExecutorService service = Executors.newFixedThreadPool(1);
                Preconditions.checkNotNullFromProvides(service);
                return service;
            }

            case 6: // '\006'
            {
                Context context = component.context;
                // A static lookup keyed by the context. Its value is cast to ElapsedTimes, so
                // whatever it holds must implement that type.
                return (ElapsedTimes)DefaultClock.INSTANCE.get(context);
            }

            case 7: // '\007'
            {
                Context context = component.context;
                // The null byte-array casts only pick a Shim constructor by argument count.
                // Cases 38, 71 and 72 pass other types instead.
                return new Shim(context, (byte[])null, (byte[])null, (byte[])null);
            }

            case 8: // '\b'
                // Gets the SyncManager through its static getInstance with the context instead of
                // constructing one.
                return SyncManager.getInstance(component.context);

            case 9: // '\t'
            {
                AccountManager accountManager = (AccountManager)component.notificationProvider.get();
                AccountOracle accountOracle = (AccountOracle)component.resultProvider.get();
                String s = (String)component.streamProvider.get();
                // The String passed here comes from streamProvider, while case 13 takes its String
                // from authProvider. The two are separate bindings.
                return new WatchFaceSupport(accountManager, accountOracle, s);
            }

            case 10: // '\n'
            {
                AccountManager accountManager = AccountManager.get(component.context);
                Preconditions.checkNotNullFromProvides(accountManager);
                return accountManager;
            }

            case 11: // '\013'
            {
                AssistantAccountOracle assistantAccountOracle = (AssistantAccountOracle)component.permissionProvider.get();
                // When the oracle holds no account yet, bindService is started before the oracle
                // is returned. An oracle that already has an account is returned without being
                // bound again.
                if(!assistantAccountOracle.getAccount().isPresent())
                    assistantAccountOracle.bindService();
                Preconditions.checkNotNullFromProvides(assistantAccountOracle);
                return assistantAccountOracle;
            }

            case 12: // '\f'
            {
                JoviComponent joviComponent = component;
                Context context = joviComponent.context;
                // preferenceProvider is read as Object and cast to GmsAccountOracle in the
                // constructor call, so a value of any other type throws ClassCastException there.
                Object gmsAccountOracle = joviComponent.preferenceProvider.get();
                AccountState accountState = (AccountState)component.broadcastProvider.get();
                HomeUpdateNotifController notifController = (HomeUpdateNotifController)component.homeUpdateNotifControllerProvider.get();
                ExecutorProvider executorProvider = (ExecutorProvider)component.iconProvider.get();
                CompanionUtil companionUtil = (CompanionUtil)component.pageProvider.get();
                return new AssistantAccountOracle(context, (GmsAccountOracle)gmsAccountOracle, accountState, notifController, executorProvider);
            }

            case 13: // '\r'
            {
                DataItemReader contextHolder = (DataItemReader)component.dataSourceProvider.get();
                String s = (String)component.authProvider.get();
                // Wraps the reader from dataSourceProvider together with the string from
                // authProvider.
                return new GmsAccountOracle(contextHolder, s);
            }

            case 14: // '\016'
            {
                Context context = component.context;
                // The account oracle of case 13 reads the context back as the reader's client.
                return new DataItemReader(context, (Lazy)null);
            }

            case 15: // '\017'
                // Each call returns the same string literal.
                return "com.google";

            case 16: // '\020'
            {
                HomeUpdateNotifController notifController = (HomeUpdateNotifController)component.homeUpdateNotifControllerProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                return new AccountState(notifController, timings);
            }

            case 17: // '\021'
            {
                JoviComponent joviComponent = component;
                Context context = joviComponent.context;
                ElapsedTimes timings = (ElapsedTimes)joviComponent.schedulerProvider.get();
                return new HomeUpdateNotifController(context, timings);
            }

            case 18: // '\022'
            {
                Context context = component.context;
                // Looks up the ExecutorProvider with the context rather than going through a
                // component provider. Case 26 repeats this lookup itself instead of asking
                // iconProvider.
                return (ExecutorProvider)ExecutorManager.flags.get(context);
            }

            case 19: // '\023'
                return new CompanionUtil();

            case 20: // '\024'
                // A fixed string in the oauth2: scope form, returned unchanged on each call.
                return "oauth2:https://www.googleapis.com/auth/googlenow";

            case 21: // '\025'
            {
                JoviComponent joviComponent = component;
                Context context = joviComponent.context;
                Executor executor = (Executor)joviComponent.shareStateProvider.get();
                HomeUpdateNotifController notifController = (HomeUpdateNotifController)component.homeUpdateNotifControllerProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                // Uses the executor from shareStateProvider, not the lightExecutor from
                // storageProvider.
                return new CardsRpc(context, executor, notifController, timings);
            }

            case 22: // '\026'
            {
                // The Handler is bound to the main looper, so whatever it posts runs on the main
                // thread, whatever thread called get().
                Handler handler = new Handler(Looper.getMainLooper());
                return new MainThreadExecutor(handler);
            }

            case 23: // '\027'
            {
                LocationFetcher locationFetcher = (LocationFetcher)component.locationProvider.get();
                Executor executor = (Executor)component.shareStateProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                // Built from the LocationFetcher that locationProvider supplies, plus the shared
                // executor and clock.
                return new SessionTokenProvider(locationFetcher, executor, timings);
            }

            case 24: // '\030'
            {
                JoviComponent joviComponent = component;
                Context context = joviComponent.context;
                Executor lightExecutor = (Executor)joviComponent.storageProvider.get();
                return new LocationFetcher(context, lightExecutor);
            }

            case 25: // '\031'
            {
                Context context = component.context;
                // Reads FeatureFlags through its static per-context lookup, then applies the same
                // null check as the other provides-style cases.
                FeatureFlags featureFlags = FeatureFlags.INSTANCE.get(context);
                Preconditions.checkNotNullFromProvides(featureFlags);
                return featureFlags;
            }

            case 26: // '\032'
            {
                Shim config = (Shim)component.metricsProvider.get();
                Context context = component.context;
                // Asks ExecutorManager directly for its background executor, with no component
                // provider in between.
                ListeningExecutorService taskExecutor = ((ExecutorProvider)ExecutorManager.flags.get(context)).getBackgroundExecutor();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                return new AgendaRepository(config, taskExecutor, timings);
            }

            case 27: // '\033'
                // Wraps the ContentQueryer supplied by launchProvider.
                return ModuleFactory.wrapSettings((ContentQueryer)component.launchProvider.get());

            case 28: // '\034'
            {
                JoviComponent joviComponent = component;
                return ModuleFactory.createSettingsRepository(joviComponent.context, (SyncManager)joviComponent.settingsProvider.get());
            }

            case 29: // '\035'
            {
                LocationFetcher locationFetcher = (LocationFetcher)component.locationProvider.get();
                Executor executor = (Executor)component.shareStateProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                return new AgendaFetcher(locationFetcher, executor, timings);
            }

            case 30: // '\036'
            {
                CardSelector cardSelector = (CardSelector)component.cardActionHandlerProvider.get();
                Executor lightExecutor = (Executor)component.storageProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                // Built from the CardSelector, the light executor and the clock.
                return new TileUpdateSource(cardSelector, lightExecutor, timings);
            }

            case 31: // '\037'
            {
                SuggestionsState contextBuilder = new SuggestionsState((byte[])null);
                JoviComponent joviComponent = component;
                // Makes the SearchBoxController with the same call and arguments that case 74
                // uses, here inline, so this producer gets its own controller from that call.
                SearchBoxController suggestionSource = AppModule.provideSearchBoxController((ListenerRegistry)joviComponent.eventLogProvider.get(), joviComponent.context, (JoviIntentLauncher)joviComponent.intentLauncherProvider.get(), (ModeSource)joviComponent.componentProvider.get(), (ToggleState)joviComponent.timerProvider.get());
                joviComponent = component;
                Context context = joviComponent.context;
                Resources resources = (Resources)joviComponent.activityProvider.get();
                Shim config = (Shim)component.configProvider.get();
                // Builds the shortcut list. APP_SHORTCUTS always come first. When the flag reports
                // it is not available, ANSWER_SHORTCUTS and then the default assistant actions are
                // appended. With the flag unavailable the order is app, answer, default actions;
                // with it available the list holds the app shortcuts alone.
                ImmutableList.Builder shortcutsBuilder = new ImmutableList.Builder();
                shortcutsBuilder.addAll(DefaultShortcuts.APP_SHORTCUTS);
                // Expects the Shim from configProvider to hold a FeatureFlags in delegate. Any
                // other delegate type throws ClassCastException here.
                if(!((FeatureFlags)config.delegate).isAvailable())
                {
                    shortcutsBuilder.addAll(DefaultShortcuts.ANSWER_SHORTCUTS);
                    shortcutsBuilder.addAll(AssistantActionCatalog.defaultActions);
                }
                // build() freezes the list as an ImmutableList before it is handed to the
                // producer.
                ImmutableList shortcuts = shortcutsBuilder.build();
                Preconditions.checkNotNullFromProvides(shortcuts);
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                ModeSource modeSource = (ModeSource)component.componentProvider.get();
                // This ToggleState comes from serviceProvider, while the search box controller
                // above receives the one from timerProvider.
                ToggleState toggleState = (ToggleState)component.serviceProvider.get();
                return new JoviSuggestionsProducer(contextBuilder, suggestionSource, context, resources, shortcuts, timings, modeSource, toggleState);
            }

            case 32: // ' '
            {
                Context context = component.context;
                // A static lookup keyed by the context, with its value cast to ListenerRegistry.
                return (ListenerRegistry)ConnectionSetupHelper.LOGGER.get(context);
            }

            case 33: // '!'
            {
                JoviComponent joviComponent = component;
                // The launcher gets the ArgHolder from trackerProvider along with the context.
                return new IntentLauncher(joviComponent.context, (ArgHolder)joviComponent.trackerProvider.get());
            }

            case 34: // '"'
                return new ArgHolder();

            case 35: // '#'
                return new ModeHolder();

            case 36: // '$'
                // Cases 36 and 39 use two different ToggleState constructors, one with a null
                // argument and one with none.
                return new ToggleState(null);

            case 37: // '%'
            {
                // Reads Resources straight from the context and fails fast if the result is null.
                Resources resources = component.context.getResources();
                Preconditions.checkNotNullFromProvides(resources);
                return resources;
            }

            case 38: // '&'
            {
                FeatureFlags featureFlags = (FeatureFlags)component.demoModeProvider.get();
                // Wraps the FeatureFlags from demoModeProvider in a Shim.
                return new Shim(featureFlags);
            }

            case 39: // '\''
                return new ToggleState();

            case 41: // ')'
            {
                // Like the default case, case 0 and case 70, this reads from the ServiceComponents
                // obtained through lazyListProvider (its id 3, the cards' settings joined with
                // the card builders).
                BrightnessSettings brightnessSettings = (BrightnessSettings)((ServiceComponents)component.lazyListProvider.get()).streamProvider.get();
                Preconditions.checkNotNullFromProvides(brightnessSettings);
                return brightnessSettings;
            }

            case 42: // '*'
                // Fetches with AnonymousUser.ANONYMOUS as the user and returns the fetch result
                // itself rather than the fetcher.
                return ((DataFetcher)component.otherListProvider.get()).fetch(AnonymousUser.ANONYMOUS);

            case 43: // '+'
                // Transformations.map returns a new LiveData that applies the extractor to each
                // value of the handlerProvider source and runs that mapping on the main thread.
                // Cases 43, 47 to 52, 55, 58 and 60 map the same source, each with a different
                // extractor, and every call creates a new mapped LiveData.
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.ROOT_EXTRACTOR);

            case 45: // '-'
            {
                HomeUpdateNotifController notifController = (HomeUpdateNotifController)component.homeUpdateNotifControllerProvider.get();
                // Cases 45, 54 and 68 choose among three HomeHelper constructors by their argument
                // lists.
                return new HomeHelper(notifController);
            }

            case 47: // '/'
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.EIGHTH_EXTRACTOR);

            case 48: // '0'
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.THIRD_EXTRACTOR);

            case 49: // '1'
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.FIRST_EXTRACTOR);

            case 50: // '2'
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.FIFTH_EXTRACTOR);

            case 51: // '3'
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.SIXTH_EXTRACTOR);

            case 52: // '4'
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.SEVENTH_EXTRACTOR);

            case 53: // '5'
                // Returns the secondary field of the HomeHelper from fileProvider, not the helper
                // itself.
                return ((HomeHelper)component.fileProvider.get()).secondary;

            case 54: // '6'
            {
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                // The null byte-array argument serves only to select the HomeHelper constructor
                // that takes an ElapsedTimes.
                return new HomeHelper(timings, (byte[])null);
            }

            case 55: // '7'
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.NINTH_EXTRACTOR);

            case 57: // '9'
            {
                Timestamp defaultTimestamp = Timestamp.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder startBuilder = new GeneratedMessageLite.Builder(Timestamp.DEFAULT_INSTANCE);
                // The builder starts on the shared Timestamp.DEFAULT_INSTANCE. When the high bit
                // of memoizedState is clear, copyOnWrite swaps in a private copy before seconds_
                // is written, so the shared default instance is not changed.
                if((startBuilder.instance.memoizedState & 0x80000000) == 0)
                    startBuilder.copyOnWrite();
                ((Timestamp)startBuilder.instance).seconds_ = 91516197600L;
                Timestamp start = (Timestamp)startBuilder.build();
                // The end builder repeats the same copy step. Its seconds value is 1800 more than
                // the start: 91516199400 minus 91516197600 equals 1800 seconds, a span of 30
                // minutes.
                GeneratedMessageLite.Builder endBuilder = new GeneratedMessageLite.Builder(Timestamp.DEFAULT_INSTANCE);
                if((0x80000000 & endBuilder.instance.memoizedState) == 0)
                    endBuilder.copyOnWrite();
                ((Timestamp)endBuilder.instance).seconds_ = 91516199400L;
                Timestamp end = (Timestamp)endBuilder.build();
                // Builds one fixed agenda item that is not all-day, with a title, the two
                // timestamps and a location, then wraps it in a one-element list.
                DisplayAgendaItemBuilder itemBuilder = DisplayAgendaItem.newBuilder();
                itemBuilder.setTitle("Pick up cupcakes");
                itemBuilder.setStartTime(start);
                itemBuilder.setEndTime(end);
                itemBuilder.setAllDay(false);
                itemBuilder.setLocation("Blacksmith Shop Bakery, 42 Brattle St, Cambridge, MA 02138, USA");
                return DisplayAgendaData.of(ImmutableList.of(itemBuilder.build()));
            }

            case 58: // ':'
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.SECOND_EXTRACTOR);

            case 59: // ';'
            {
                LiveData alarm = (LiveData)component.alarmProvider.get();
                // The packer observes the alarm LiveData that alarmProvider supplies.
                return new SectionPacker(alarm);
            }

            case 60: // '<'
                return Transformations.map((LiveData)component.handlerProvider.get(), FieldExtractor.FOURTH_EXTRACTOR);

            case 61: // '='
            {
                JoviComponent joviComponent = component;
                Context context = joviComponent.context;
                LiveData sound = (LiveData)joviComponent.soundProvider.get();
                // Pairs the context with the sound LiveData from soundProvider.
                return new CardTiming(context, sound);
            }

            case 62: // '>'
            {
                JoviComponent joviComponent = component;
                // Cases 62 to 66 each return a new DispatchFactory holding this component, but the
                // int does not follow the case order: 62 passes 1, 63 passes 3, 64 passes 2, 65
                // passes 4 and 66 passes 0.
                return new DispatchFactory(joviComponent, 1);
            }

            case 63: // '?'
            {
                JoviComponent joviComponent = component;
                return new DispatchFactory(joviComponent, 3);
            }

            case 64: // '@'
            {
                JoviComponent joviComponent = component;
                return new DispatchFactory(joviComponent, 2);
            }

            case 65: // 'A'
            {
                JoviComponent joviComponent = component;
                return new DispatchFactory(joviComponent, 4);
            }

            case 66: // 'B'
            {
                JoviComponent joviComponent = component;
                return new DispatchFactory(joviComponent, 0);
            }

            case 67: // 'C'
            {
                HomeHelper homeHelper = (HomeHelper)component.ambientProvider.get();
                return new CompanionUtil();
            }

            case 68: // 'D'
            {
                HomeUpdateNotifController notifController = (HomeUpdateNotifController)component.homeUpdateNotifControllerProvider.get();
                ToggleState toggleState = (ToggleState)component.serviceProvider.get();
                // Uses the HomeHelper constructor that takes a controller and a ToggleState, with
                // the ToggleState from serviceProvider.
                return new HomeHelper(notifController, toggleState);
            }

            case 69: // 'E'
            {
                AssistantAccountOracle assistantAccountOracle = (AssistantAccountOracle)component.permissionProvider.get();
                // requireNonNull throws NullPointerException before the oracle can be wrapped.
                Objects.requireNonNull(assistantAccountOracle);
                return new MultiTargetHolder(assistantAccountOracle);
            }

            case 70: // 'F'
            {
                // Returns the TilesManager2 from the serviceProvider of ServiceComponents, with a
                // null check.
                TilesManager2 tilesManager = (TilesManager2)((ServiceComponents)component.lazyListProvider.get()).serviceProvider.get();
                Preconditions.checkNotNullFromProvides(tilesManager);
                return tilesManager;
            }

            case 71: // 'G'
            {
                JoviIntentLauncher intentLauncher = (JoviIntentLauncher)component.intentLauncherProvider.get();
                // Wraps the JoviIntentLauncher in a Shim. Case 72 uses the Shim constructor that
                // takes a Context.
                return new Shim(intentLauncher);
            }

            case 72: // 'H'
            {
                Context context = component.context;
                return new Shim(context);
            }

            case 73: // 'I'
            {
                // pairingProvider is read as Object and cast to SurfaceModel further down, so its
                // value must be a SurfaceModel or that cast throws.
                Object surfaceModel = component.pairingProvider.get();
                LiveData sound = (LiveData)component.soundProvider.get();
                LiveData navigation = (LiveData)component.navigationProvider.get();
                component.getDemoModeSettings();
                LiveData theme = (LiveData)component.themeProvider.get();
                LiveData loader = (LiveData)component.loaderProvider.get();
                LiveData cache = (LiveData)component.cacheProvider.get();
                LiveData quote = (LiveData)component.supportProvider.get();
                LiveData inflater = (LiveData)component.inflaterProvider.get();
                LiveData resource = (LiveData)component.resourceProvider.get();
                LiveData sensor = (LiveData)component.sensorProvider.get();
                LiveData alarm = (LiveData)component.alarmProvider.get();
                LiveData commute = (LiveData)component.extraProvider.get();
                LiveData key = (LiveData)component.keyProvider.get();
                LiveData appState = (LiveData)component.appStateProvider.get();
                // Connects thirteen LiveData sources to the SurfaceModel's MediatorLiveData, each
                // with its own SinkKind callback. MediatorLiveData throws IllegalArgumentException
                // if a source already added is added again with a different observer.
                MediatorLiveData sources = ((SurfaceModel)surfaceModel).dateHolder;
                sources.addSource(sound, SinkKind.DISPLAY_AGENDA);
                sources.addSource(navigation, SinkKind.EMPTY_MESSAGE);
                sources.addSource(theme, SinkKind.FLAG);
                sources.addSource(loader, SinkKind.PAGE_LIST);
                sources.addSource(cache, SinkKind.ITEM_LIST_MESSAGE);
                sources.addSource(quote, SinkKind.ITEM_LIST);
                sources.addSource(inflater, SinkKind.BUNDLE_LIST);
                sources.addSource(resource, SinkKind.SECTION_LIST);
                sources.addSource(sensor, SinkKind.FORECAST_DAY);
                sources.addSource(alarm, SinkKind.DATE);
                sources.addSource(commute, SinkKind.OPTION);
                sources.addSource(appState, SinkKind.IMMUTABLE_LIST);
                // A MediatorLiveData observes its sources only while it has an active observer.
                // The observeForever call that follows keeps it active, so from then on every
                // change in a source reaches its callback.
                sources.addSource(key, SinkKind.PAYLOAD_MESSAGE);
                // CARD_MODEL observes the merged data itself instead of being paired with a source,
                // unlike the other thirteen kinds above.
                sources.observeForever(SinkKind.CARD_MODEL);
                // Returns the same mediator that the SurfaceModel holds, not a copy.
                return sources;
            }

            case 74: // 'J'
            {
                ListenerRegistry listenerRegistry = (ListenerRegistry)component.eventLogProvider.get();
                JoviComponent joviComponent = component;
                // The same controller construction as the inline call in case 31, with the
                // ToggleState taken from timerProvider.
                return AppModule.provideSearchBoxController(listenerRegistry, joviComponent.context, (JoviIntentLauncher)joviComponent.intentLauncherProvider.get(), (ModeSource)component.componentProvider.get(), (ToggleState)component.timerProvider.get());
            }

            case 75: // 'K'
            {
                SyncManager syncManager = (SyncManager)component.settingsProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                // Built from the SyncManager and the clock.
                return new RouteState(syncManager, timings);
            }
        }
    }

    /**
     * The component whose provider fields and context every case reads. Every SwitchingProvider2
     * constructed with it shares it.
     */
    private final JoviComponent component;
    /**
     * Fixed at construction; selects which case get() runs.
     */
    private final int switchId;

    /**
     * Stores the id without checking its range. An id with no matching case still runs the default
     * case when get() is called.
     */
    public SwitchingProvider2(JoviComponent component, int switchId)
    {
        this.component = component;
        this.switchId = switchId;
    }
}
