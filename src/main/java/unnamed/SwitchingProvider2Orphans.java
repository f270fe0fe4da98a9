/*
 * Builds one of several objects from the fields of a JoviComponent, chosen by a numeric switch id
 * fixed at construction. get() dispatches on that id, and each case reads its inputs from the
 * component's providers at call time. Case 40 assembles a SurfaceModel from an immutable set of
 * card providers plus several component services. Cases 44 and 56 merge demo-mode settings with
 * fetched data in a MediatorLiveData, and case 46 parses a bundled asset into a GetCardsResponse.
 * Cases 76 and 77 set up and build a ProactiveDataLogger, and any other id ends in an
 * AssertionError carrying the id.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.common.io.ByteStreams;

import com.google.android.clockwork.home.flags.FeatureFlags;

import android.content.Context;

import com.google.android.clockwork.home.jovi.pips.impl.ProactiveDataLoggerImpl$SurfaceObserver;

import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * SwitchingProvider2's cases whose value nothing in the build reads, moved verbatim from it: the
 * assistant surface model (40; its one reader besides the unreached case 73 is the tiles manager's
 * loadModel, in TilesManager2Orphans, through the lazy parent that case 1 stores), the PIPS and
 * agenda merges over demo data (44, 46, 56; only case 40's LiveData chains read them) and the
 * proactive data logger (76, 77; no field of JoviComponent is read for them). Their types
 * (ResultMapper2, the card providers, GetCardsResponse, SectionListener, ProactiveDataLogger,
 * LoggerDataObserver) are declared nowhere. Out of the build.
 */
final class SwitchingProvider2Orphans
{

    public final Object get()
    {
        int switchId = this.switchId;
        switch(switchId) {
            case 40: // '('
            {
                WatchFaceSupport watchFaceSupport = (WatchFaceSupport)component.watchFaceSupportProvider.get();
                JoviComponent joviComponent = component;
                // The adds below come to 19 providers, or 20 when the demo provider is included,
                // so 20 presizes the builder for the larger case. ImmutableSet keeps insertion
                // order and keeps only the first of any equal providers.
                ImmutableSet.Builder cardProviders = ImmutableSet.builderWithExpectedSize(20);
                // The same CommuteOrSuggestionProvider class serves two different LiveData
                // sources, told apart only by the trailing 1 or 0.
                cardProviders.add(new CommuteOrSuggestionProvider((LiveData)joviComponent.appStateProvider.get(), 1));
                cardProviders.add(new CommuteOrSuggestionProvider((LiveData)joviComponent.extraProvider.get(), 0));
                // Each createCardPresenter call pairs a card type and context key with one
                // LiveData source and two result mappers. The same loader, cache, navigation,
                // inflater and resource sources are read again below by the providers that take
                // the section packer.
                cardProviders.add(CompanionUtil.createCardPresenter(CardType.TRANSPORTATION, ContextKeys.KEY_TWO, (LiveData)joviComponent.loaderProvider.get(), ResultMapper2.MAP_8, ResultMapper2.MAP_9));
                cardProviders.add(CompanionUtil.createCardPresenter(CardType.HOTEL, ContextKeys.KEY_THREE, (LiveData)joviComponent.cacheProvider.get(), ResultMapper2.MAP_15, ResultMapper2.MAP_16));
                cardProviders.add(CompanionUtil.createCardPresenter(CardType.CAR, ContextKeys.KEY_FIVE, (LiveData)joviComponent.navigationProvider.get(), ResultMapper2.MAP_17, ResultMapper2.MAP_18));
                cardProviders.add(new ListCardProvider((LiveData)joviComponent.supportProvider.get(), ResultMapper2.MAP_12, CardType.QUOTE, ContextKeys.KEY_EIGHT));
                cardProviders.add(CompanionUtil.createCardPresenter(CardType.RESTAURANT, ContextKeys.KEY_SIX, (LiveData)joviComponent.inflaterProvider.get(), ResultMapper2.MAP_10, ResultMapper2.MAP_11));
                cardProviders.add(CompanionUtil.createCardPresenter(CardType.SOCIAL_EVENT, ContextKeys.KEY_NINE, (LiveData)joviComponent.resourceProvider.get(), ResultMapper2.MAP_13, ResultMapper2.MAP_14));
                ImmutableSet demoProviders;
                // DemoCardProvider.INSTANCE is added only when the demo flag is enabled; otherwise
                // an empty set is passed to addAll() in its place.
                if(((FeatureFlags)joviComponent.demoModeProvider.get()).isDemoMode())
                    demoProviders = ImmutableSet.of(DemoCardProvider.INSTANCE);
                else
                    demoProviders = ImmutableSet.of();
                // Both branches produce a non-null set, so this check never throws here.
                Preconditions.checkNotNullFromProvides(demoProviders);
                cardProviders.addAll(demoProviders);
                // Three CardListProvider instances share the alarm LiveData. They differ in the
                // second source, in the third argument (a ModeSource for the first, the demo-mode
                // FeatureFlags for the other two) and in the trailing 0, 1 or 2.
                cardProviders.add(new CardListProvider((LiveData)joviComponent.alarmProvider.get(), (LiveData)joviComponent.sensorProvider.get(), (ModeSource)joviComponent.componentProvider.get(), 0));
                cardProviders.add(new AccountCardSource((AccountState)joviComponent.broadcastProvider.get(), (AccountOracle)joviComponent.resultProvider.get()));
                cardProviders.add(new CardListProvider((LiveData)joviComponent.alarmProvider.get(), (LiveData)joviComponent.soundProvider.get(), (FeatureFlags)joviComponent.demoModeProvider.get(), 1));
                cardProviders.add(new CardListProvider((LiveData)joviComponent.alarmProvider.get(), (LiveData)joviComponent.sensorProvider.get(), (FeatureFlags)joviComponent.demoModeProvider.get(), 2, null));
                // Seven providers share the one SectionPacker from gestureProvider, each over its
                // own LiveData source.
                cardProviders.add(new PackageCardProvider((LiveData)joviComponent.themeProvider.get(), (SectionPacker)joviComponent.gestureProvider.get()));
                cardProviders.add(new TransportationCardProvider((LiveData)joviComponent.loaderProvider.get(), (SectionPacker)joviComponent.gestureProvider.get()));
                cardProviders.add(new WeatherCardProvider((LiveData)joviComponent.cacheProvider.get(), (SectionPacker)joviComponent.gestureProvider.get()));
                cardProviders.add(new FlightCardProvider((LiveData)joviComponent.navigationProvider.get(), (SectionPacker)joviComponent.gestureProvider.get()));
                cardProviders.add(new EventCardProvider((LiveData)joviComponent.inflaterProvider.get(), (SectionPacker)joviComponent.gestureProvider.get()));
                cardProviders.add(new ReservationCardProvider((LiveData)joviComponent.resourceProvider.get(), (SectionPacker)joviComponent.gestureProvider.get()));
                cardProviders.add(new ShoppingCardProvider((LiveData)joviComponent.keyProvider.get(), (SectionPacker)joviComponent.gestureProvider.get()));
                ImmutableSet cardProviderSet = cardProviders.build();
                // The file set always holds exactly one element. ImmutableSet.of throws
                // NullPointerException if the file provider yields null.
                ImmutableSet fileSet = ImmutableSet.of(component.fileProvider.get());
                ToggleState toggleState = (ToggleState)component.serviceProvider.get();
                CardTiming cardTiming = (CardTiming)component.deviceProvider.get();
                Executor lightExecutor = (Executor)component.storageProvider.get();
                // Providers are read on every get(), so each call to this case builds a new
                // provider set and a new SurfaceModel around whatever instances the component's
                // providers return.
                return new SurfaceModel(watchFaceSupport, cardProviderSet, fileSet, toggleState, cardTiming, lightExecutor);
            }

            case 44: // ','
            {
                DataFetcher dataFetcher = (DataFetcher)component.otherListProvider.get();
                LiveData demoSettings = component.getDemoModeSettings();
                GetCardsResponse demoCards = (GetCardsResponse)component.clientProvider.get();
                LiveData pipsData = dataFetcher.fetch(PipsTag.PIPS_TAG);
                MediatorLiveData merged = new MediatorLiveData();
                // The merged LiveData has two triggers: a change in the demo settings runs
                // SectionListener, which also holds the demo cards and the PIPS data, and a change
                // in the PIPS data runs SectionListener2, which holds the settings.
                // MediatorLiveData only observes these sources while it has active observers of
                // its own.
                merged.addSource(demoSettings, new SectionListener(merged, demoCards, pipsData, 0));
                merged.addSource(pipsData, new SectionListener2(demoSettings, merged, 0));
                return merged;
            }

            case 46: // '.'
            {
                Context context = component.context;
                GetCardsResponse demoCards;
                // try-with-resources closes the asset stream whether reading and parsing succeed
                // or throw.
                try(InputStream assetStream = context.getAssets().open("demo_get_cards_response"))
                {
                    byte bytes[] = ByteStreams.toByteArray(assetStream);
                    kcd message = kcd.h(GetCardsResponse.DEFAULT_INSTANCE, bytes, 0, bytes.length, kbs.a);
                    // Reject a parsed message that is not fully initialized, memoizing the check.
                    if(message != null)
                    {
                        boolean memoize = Boolean.TRUE;
                        // The state byte read back decides the path. A value of 1 skips the check,
                        // 0 throws without computing, and any other value runs the full check and
                        // passes its outcome back through bT(2, ...).
                        byte state = (Byte)message.bT(1, null);
                        if(state != 1)
                        {
                            boolean initialized = false;
                            if(state != 0)
                            {
                                initialized = kds.a.b(message).j(message);
                                if(memoize)
                                    message.bT(2, initialized ? message : null);
                            }
                            if(!initialized)
                                throw new keh().a();
                        }
                    }
                    // A null message skips the state check and is stopped by the null check just
                    // before the return.
                    demoCards = (GetCardsResponse)message;
                } catch(IOException ioexception)
                {
                    // get() declares no checked exceptions, so an IOException from opening or
                    // reading the asset is rethrown unchecked with the cause kept.
                    throw new RuntimeException("Failed to parse demo_get_cards_response", ioexception);
                }
                Preconditions.checkNotNullFromProvides(demoCards);
                return demoCards;
            }

            case 56: // '8'
            {
                DataFetcher dataFetcher = (DataFetcher)component.otherListProvider.get();
                LiveData demoSettings = component.getDemoModeSettings();
                DisplayAgendaData agendaData = (DisplayAgendaData)component.wakeProvider.get();
                // Mirrors case 44, using the agenda key and the DisplayAgendaData from
                // wakeProvider in place of the PIPS tag and the demo cards. The SectionListener
                // arguments come in a different order here, and both listeners get 1 where case 44
                // passes 0.
                MediatorLiveData merged = new MediatorLiveData();
                LiveData agenda = dataFetcher.fetch(DisplayAgendaData.KEY);
                merged.addSource(demoSettings, new SectionListener(agenda, merged, agendaData, 1));
                merged.addSource(agenda, new SectionListener2(demoSettings, merged, 1));
                return merged;
            }

            case 76: // 'L'
            {
                // Finishes setting up the logger from telemetryProvider: it stores the PIPS
                // fallback value on the surface observer, subscribes a LoggerDataObserver to the
                // cache source's PIPS fallback value, and returns the same logger.
                ProactiveDataLogger proactiveDataLogger = (ProactiveDataLogger)component.telemetryProvider.get();
                ProactiveDataLoggerImpl$SurfaceObserver surfaceObserver = (ProactiveDataLoggerImpl$SurfaceObserver)proactiveDataLogger.surfaceObserver;
                Object dataProvider = surfaceObserver.metricsLogger.dataProvider;
                Tag pipsTag = PipsTag.PIPS_TAG;
                // Both casts to CacheDataProvider assume that type for the metrics logger's data
                // provider and the logger's cache source; anything else throws ClassCastException.
                surfaceObserver.pipsCacheProvider = ((CacheDataProvider)dataProvider).getFallbackValue(pipsTag);
                Object cacheSource = proactiveDataLogger.cacheSource;
                Tag cacheTag = PipsTag.PIPS_TAG;
                ((CacheDataProvider)cacheSource).getFallbackValue(cacheTag).observe(new LoggerDataObserver(proactiveDataLogger, 1));
                // The logger was already dereferenced above, so a null one would have failed
                // earlier with NullPointerException.
                Preconditions.checkNotNullFromProvides(proactiveDataLogger);
                return proactiveDataLogger;
            }

            case 77: // 'M'
            {
                CacheDataProvider cacheDataProvider = (CacheDataProvider)component.healthProvider.get();
                ElapsedTimes timings = (ElapsedTimes)component.schedulerProvider.get();
                SyncManager syncManager = (SyncManager)component.settingsProvider.get();
                // Only builds the logger from its three inputs. No observer is attached in this
                // case.
                return new ProactiveDataLogger(cacheDataProvider, timings, syncManager);
            }

        }
        // Any id without a case, including zero and negative ids, reaches this line, and the boxed
        // id becomes the error message.
        throw new AssertionError(switchId);
    }

    /**
     * The component is read again on every get(), never cached per case, so each call sees its
     * providers as they are at that moment.
     */
    private final JoviComponent component;
    private final int switchId;

    public SwitchingProvider2Orphans(JoviComponent component, int switchId)
    {
        this.component = component;
        this.switchId = switchId;
    }
}
