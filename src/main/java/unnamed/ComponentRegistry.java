package unnamed;

import com.google.common.collect.ImmutableMap;
import dagger.internal.SingleCheck;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

import android.content.Context;
import com.google.android.clockwork.common.concurrent.Executors;

import com.google.android.clockwork.home.oobe.OobeService;
import com.google.android.clockwork.home.oobe.OobeService_GeneratedInjector;
import com.google.android.clockwork.home.tiles.TilesController;
import com.google.android.clockwork.home.tiles.TilesUpdateJobService;
import com.google.android.clockwork.home.tiles.TilesUpdateJobService_GeneratedInjector;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService_GeneratedInjector;

public final class ComponentRegistry
        implements GeneratedComponent, ServiceComponent, OobeService_GeneratedInjector, HintOverlayService_GeneratedInjector,
        TilesUpdateJobService_GeneratedInjector {
    public Provider accountProvider;
    public Provider alarmProvider;
    public Provider3 appListProvider;
    public Provider audioProvider;
    public Provider backupProvider;
    public Provider batteryProvider;
    public Provider bluetoothProvider;
    public AppComponent component;
    public Provider complicationProvider;
    public Provider dataProvider;
    public Provider displayProvider;
    public Provider fontProvider;
    public Provider hapticProvider;
    public Provider imageProvider;
    public Provider launcherProvider;
    public Provider localeProvider;
    public Provider locationProvider;
    public Provider mediaProvider;
    public Provider networkProvider;
    public Provider notificationProvider;
    public Provider pairingProvider;
    public Provider powerProvider;
    public Provider rawProvider;
    public Provider routingProvider;
    public Provider sensorProvider;
    public Provider sessionProvider;
    public Provider settingsProvider;
    public Provider storageProvider;
    public Provider syncProvider;
    public Provider telemetryProvider;
    public Provider themeProvider;
    public Provider tileProvider;
    public Provider updateProvider;
    public Provider voiceProvider;
    public Provider wearOsProvider;
    public Provider wifiProvider;
    private ComponentRegistry selfRef;
    public Provider cameraProvider;
    public Provider cacheProvider;
    private Provider3 rawFactory;
    public Provider watchFaceProvider;
    public Provider clockProvider;
    // Read by the contact complication services' Hilt bases.
    public Provider contactRepositoryProvider;
    // Read by the provider info service's base: its binder over the process's complication controller.
    public Provider providerInfoBinderProvider;


    /**
     * Leaves every provider and the component null.
     */
    public ComponentRegistry() {
    }

    /**
     * Each provider wraps a ComponentFactory whose index selects what it builds. Indices 0 to 38
     * each appear exactly once, but not in field or numeric order, so match providers by index,
     * not by position.
     */
    public ComponentRegistry(AppComponent appComponent) {
        // Each factory receives this before the constructor finishes. A factory that read a
        // provider field while being built would see null for every field assigned after it.
        this.selfRef = this;
        this.component = appComponent;
        // SingleCheck.provider wraps accountProvider, displayProvider, rawProvider, watchFaceProvider
        // and launcherProvider. DoubleCheck.provider wraps network, settings, battery, data, media, session,
        // haptic and wearOs. The rest are bare factories.
        this.accountProvider = SingleCheck.provider(new ComponentFactory(appComponent, this, 0));
        this.networkProvider = DoubleCheck.provider(new ComponentFactory(appComponent, this, 2));
        this.settingsProvider = DoubleCheck.provider(new ComponentFactory(appComponent, this, 1));
        // Bare factory: every get reaches ComponentFactory directly.
        this.storageProvider = new ComponentFactory(appComponent, this, 4);
        this.clockProvider = new ComponentFactory(appComponent, this, 3);
        this.notificationProvider = new ComponentFactory(appComponent, this, 5);
        this.batteryProvider = DoubleCheck.provider(new ComponentFactory(appComponent, this, 9));
        this.sensorProvider = new ComponentFactory(appComponent, this, 11);
        this.wifiProvider = new ComponentFactory(appComponent, this, 13);
        this.bluetoothProvider = new ComponentFactory(appComponent, this, 14);
        this.locationProvider = new ComponentFactory(appComponent, this, 16);
        this.alarmProvider = new ComponentFactory(appComponent, this, 17);
        this.audioProvider = new ComponentFactory(appComponent, this, 18);
        this.cameraProvider = new ComponentFactory(appComponent, this, 19);
        this.displayProvider = SingleCheck.provider(new ComponentFactory(appComponent, this, 20));
        this.powerProvider = new ComponentFactory(appComponent, this, 15);
        this.syncProvider = new ComponentFactory(appComponent, this, 21);
        this.backupProvider = new ComponentFactory(appComponent, this, 22);
        this.updateProvider = new ComponentFactory(appComponent, this, 12);
        // The same index-23 factory instance is kept both unwrapped in rawFactory and wrapped in
        // rawProvider.
        ComponentFactory componentFactory = new ComponentFactory(appComponent, this, 23);
        this.rawFactory = componentFactory;
        this.rawProvider = SingleCheck.provider(componentFactory);
        this.cacheProvider = new ComponentFactory(appComponent, this, 24);
        this.routingProvider = new ComponentFactory(appComponent, this, 25);
        this.pairingProvider = new ComponentFactory(appComponent, this, 10);
        this.telemetryProvider = new ComponentFactory(appComponent, this, 26);
        this.dataProvider = DoubleCheck.provider(new ComponentFactory(appComponent, this, 8));
        this.mediaProvider = DoubleCheck.provider(new ComponentFactory(appComponent, this, 7));
        this.sessionProvider = DoubleCheck.provider(new ComponentFactory(appComponent, this, 6));
        this.hapticProvider = DoubleCheck.provider(new ComponentFactory(appComponent, this, 27));
        this.themeProvider = new ComponentFactory(appComponent, this, 28);
        this.localeProvider = new ComponentFactory(appComponent, this, 29);
        this.fontProvider = new ComponentFactory(appComponent, this, 30);
        this.imageProvider = new ComponentFactory(appComponent, this, 31);
        this.voiceProvider = new ComponentFactory(appComponent, this, 32);
        this.tileProvider = new ComponentFactory(appComponent, this, 33);
        this.watchFaceProvider = SingleCheck.provider(new ComponentFactory(appComponent, this, 34));
        this.complicationProvider = new ComponentFactory(appComponent, this, 36);
        this.appListProvider = new ComponentFactory(appComponent, this, 35);
        this.launcherProvider = SingleCheck.provider(new ComponentFactory(appComponent, this, 37));
        this.wearOsProvider = DoubleCheck.provider(new ComponentFactory(appComponent, this, 38));
        // The contact complication services' contact lookups, run on the background executor.
        this.contactRepositoryProvider = DoubleCheck.provider(() -> new ContactRepository(
                (Context) appComponent.contextProvider.get(),
                Executors.INSTANCE.get((Context) appComponent.contextProvider.get()).getBackgroundExecutor()));
        this.providerInfoBinderProvider = DoubleCheck.provider(() -> new ProviderInfoServiceStub(new WatchFaceSupport(
                (ComplicationController) appComponent.complicationControllerProvider.get(),
                new PackageHelper(((Context) appComponent.contextProvider.get()).getPackageManager()))));
    }
    /** Sets the OOBE service's engine factory from this component. */
    @Override
    public void injectOobeService(OobeService oobeService) {
        oobeService.engineFactory = (OobeEngineFactory) this.localeProvider.get();
    }

    /** Sets the tile update job's tiles controller: the launcher's, the process's one. */
    @Override
    public void injectTilesUpdateJobService(TilesUpdateJobService tilesUpdateJobService) {
        tilesUpdateJobService.provider = () -> TilesController.INSTANCE.get((Context) this.component.contextProvider.get());
    }

    /** Sets the hint overlay service's overlay factories, animator, resources and context. */
    @Override
    public void injectHintOverlayService(HintOverlayService hintOverlayService) {
      hintOverlayService.overlayFactories = ImmutableMap.of();
      HintOverlayService service = hintOverlayService;
      ComponentRegistry component = this;
      service.hintCallback = (AnimatorFactory) component.component.animatorFactoryProvider.get();
      service.resourceProvider = component.component.resourceProvider;
      service.baseContext = (Context) component.component.contextProvider.get();
    }

    /**
     * The switching provider of this component: get() builds the binding its index names, and
     * holds no result (the wrappers above cache). The case bodies were not kept with this file,
     * so an index reports itself as unbound, as the switch's default does.
     */
    static final class ComponentFactory implements Provider3 {
        private final AppComponent component;
        private final ComponentRegistry registry;
        private final int id;

        ComponentFactory(AppComponent component, ComponentRegistry registry, int id) {
            this.component = component;
            this.registry = registry;
            this.id = id;
        }

        @Override
        public Object get() {
            // 3: the battery complication's client, a holder of the package manager's intent verifier.
            // 5: the stream backend's stream manager (the unread count and top notification
            // complications read the stream through it).
            if (id == 5) return ((com.google.android.clockwork.stream.StreamBackendInitializer) com.google.android.clockwork.stream.StreamBackendInitializer.INSTANCE.get((Context) component.contextProvider.get())).getStreamManager();
            // 28: the usage snapshot job's holder of the event logger (the task sends the snapshot
            // through its SyncManager).
            if (id == 28) return new Shim((SyncManager) component.syncManagerProvider.get());
            // 29: the OOBE service's engine factory: the app context, the navigation mode's layout,
            // the short flow (the factory's engine has no stream host, so no notification steps),
            // the tutorial state (version gate), the metrics logger holder and the executors.
            if (id == 29) return new OobeEngineFactory(component.contextProvider::get,
                () -> ModuleFactory.getNavigationMode((Context) component.contextProvider.get()),
                () -> new SimpleOobeFlowBuilder((Context) component.contextProvider.get()),
                component.oobeLauncherProvider::get,
                () -> (Provider2) () -> new Shim(new Shim((SyncManager) component.syncManagerProvider.get())),
                component.executorsProvider::get);
            if (id == 3) return new Shim((Provider3) () -> new com.google.android.clockwork.home.complications.providers.IntentVerifier(((Context) component.contextProvider.get()).getPackageManager()));
            // 30-32: the reminders services' holders of the event logger (30 the disable service's
            // controller's, 31 the request router's, 32 the RPC client's): onCreate hands
            // getProvider() on, and every reader casts its get() to SyncManager.
            if (id >= 30 && id <= 32) return new Shim(new ProviderBase() {
                @Override
                public Provider2 getProvider() {
                    return DoubleCheck.lazy(component.syncManagerProvider)::get;
                }
            });
            // 33: the assistant backend's holder of the event logger (AgsaReminderBackendFactory
            // hands the Provider3's get() to the backend, which casts its get() to SyncManager).
            if (id == 33) return new Shim((Provider3) () -> (Provider2) DoubleCheck.lazy(component.syncManagerProvider)::get);
            // 34: the OEM setup service's lock state writer: the local node id, then the settings
            // manager it stores the lock type in.
            if (id == 34) {
                final class LocalNodeIds implements Provider2, Provider {
                    @Override
                    public Object get() {
                        return ((HomeComponents) HomeComponents.LOG.get((Context) component.contextProvider.get())).rpcHelper;
                    }
                }
                return new WearableHelper(new LocalNodeIds(), (Provider2) component.settingManagerProvider::get);
            }
            // 35: the agenda tile's card factory; its formatter gives times in the user's 12/24-hour
            // format, as the calendar screens build theirs.
            if (id == 35) {
                Context context = (Context) component.contextProvider.get();
                ElapsedTimes clock = (ElapsedTimes) component.clockProvider.get();
                return new CalendarNextEventCardFactory(clock, new AgendaFormatter(context, clock, android.text.format.DateFormat.getTimeFormat(context)));
            }
            throw new AssertionError(id);
        }
    }
}
