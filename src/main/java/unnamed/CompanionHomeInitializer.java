/*
 * Wires up the companion-side home services from injected Providers. initialize applies the
 * StrictMode thread policy and records startup. setUpCompanion does most of the work in a fixed
 * order: it publishes the ambient flag, registers wearable data, message and connection listeners,
 * and starts media control on its own thread. Only when the flag is true does it also build the
 * icon registry, iOS companion manager, legacy Wi-Fi sync, system-update receiver and contacts
 * complication state. Public fields such as clock, threadPolicy and backgroundBroadcastRegistrar
 * are read by these methods, so they must be assigned before them.
 */
package unnamed;

import javax.inject.Provider;

import android.accounts.OnAccountsUpdateListener;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.concurrent.BackgroundBroadcastRegistrar;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.home.bugreport.dump.DumpableContentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompanionHomeInitializer extends BaseHomeInitializer {
    /**
     * True only when Build.TYPE is exactly "userdebug"; evaluated once when the class loads.
     */
    public static final boolean IS_USERDEBUG = Build.TYPE.equals("userdebug");
    public HomeTasks homeTasks;
    public KeyguardPasswordReceiver keyguardPasswordReceiver;
    public StrictMode.ThreadPolicy threadPolicy;
    public AppIconRegistry appIconRegistry;
    public TimeSource clock;
    public FlagsDumper flagsDumper;
    public ServiceConnection offBodyServiceConnection;
    public BackgroundBroadcastRegistrar backgroundBroadcastRegistrar;
    public RadioSwitcher radioSwitcher;
    public MigrationStreamManager migrationStreamManager;
    public Boolean defaultFalseValue;
    /**
     * Receives this during field initialization, so at that moment every provider field is still
     * null.
     */
    public final ClockworkProxyToggleListener clockworkProxyToggleListener = new ClockworkProxyToggleListener(this);
    /**
     * Posts to the main looper, whichever thread constructs the initializer.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every registration passed to registerBroadcastReceiver is recorded here, foreground or
     * background, before it is registered.
     */
    private final List pendingReceivers = new ArrayList<>();
    /**
     * Like the proxy toggle listener, this gets this before any provider field has been assigned.
     */
    public final OnAccountsUpdateListener accountsUpdateListener = new AccountsChangeListener(this, 1);
    private final Provider dataItemReaderProvider;
    public final Provider syncManagerProvider;
    public final Provider tileWrapperProvider;
    public final Provider unusedProvider;
    public final Provider deviceFeaturesProvider;
    private final Provider iosCompanionDependency;
    private final Provider homeNotifierProvider;
    public final Provider unusedProviderL;
    public final Provider unusedProviderM;
    public final Provider unusedProviderN;
    public final Provider unusedProviderO;
    public final Provider unusedProviderP;
    public final Provider unusedProviderBoxQ;
    public final Provider unusedProviderBoxR;
    public final Provider unusedProviderS;
    private final Provider mediaReceiverProvider;
    public final Provider homeProviderF;
    public final Provider homeProviderG;
    public final Provider homeProviderH;
    public final Provider homeProviderT;
    public final Provider homeProviderI;
    public final Provider homeProviderJ;
    public final Provider homeProviderU;
    private final Provider homeStartupProvider;
    public final Provider homeProviderK;
    public final Provider homeProviderL;
    public final Provider homeProviderM;
    public final Provider homeProviderN;
    public final Provider homeProviderO;
    private final Provider homeListenerProvider;
    public final Provider homeProviderP;
    public final Provider homeProviderQ;
    private final Provider sharedContainerProvider;
    public final Provider homeProviderBoxR;
    public final Provider settingsStoreProvider;
    public final Provider homeProviderU2;
    public final Provider homeProviderV;
    public final Provider homeProviderT2;
    private final Provider mediaListenerHolderProvider;
    private final Provider mediaControlManagerProvider;
    public final Provider homeProviderW;
    public final Provider homeProviderBoxX;
    public final Provider homeComponentsProvider;
    public final Provider homeProviderZ;
    private final Provider statsRecorderProvider;
    public final Provider homeProviderAa;

    @Override
    public final void initialize() {
        // The thread policy is applied before any provider is resolved, so the startup work below
        // runs under it.
        StrictModeSupport.applyThreadPolicy(threadPolicy);
        ((HomeStartup) this.homeStartupProvider.get()).tracker.begin();
        ((HomeStartup) this.homeStartupProvider.get()).tracker.end();

        // onCreateStarted and onCreateFinished bracket the observer creation. The observer is
        // registered only after the monitor has seen both calls.
        StartupMonitor startupMonitor = StartupMonitor.HOLDER.get(context);
        startupMonitor.onCreateStarted();
        StartupObserver startupObserver = new StartupObserver();
        startupMonitor.onCreateFinished();
        StartupObservers.INSTANCE.register(startupObserver);
        // new Handler() binds to the calling thread's looper, so this branch needs initialize to
        // run on a thread that has a Looper. postAtFrontOfQueue makes FrontOfQueueTask run before
        // messages already queued there.
        if (StrictModeSupport.enabled) {
            DebugSupport.enable();
            new Handler().postAtFrontOfQueue(FrontOfQueueTask.INSTANCE);
        }
    }

    /**
     * Always returns a boxed false.
     */
    public static Boolean defaultValue() {
        return false;
    }

    /**
     * Adds the listener to the container's CopyOnWriteArraySet. Adding an equal listener again
     * leaves a single entry, and iteration there works on a snapshot.
     */
    public final void registerHomeListener() {
        SharedContainer container = (SharedContainer) this.dataItemReaderProvider.get();
        HomeListener listener = (HomeListener) this.homeListenerProvider.get();
        ((CopyOnWriteArraySet) container.value).add(listener);
    }

    /**
     * Replaces offBodyServiceConnection on every call, so only the latest connection stays
     * referenced. The service class is resolved by name inside the given context's package and
     * receives startReason as the start_reason extra.
     */
    public final void bindOffBodyService(Context context, int startReason) {
        offBodyServiceConnection = new OffBodyServiceConnection(1);
        Intent intent = new Intent().setClassName(context, "com.google.android.clockwork.home.offbody.KeyguardOffBodyService");
        intent.putExtra("start_reason", startReason);
        context.bindService(intent, offBodyServiceConnection, 65);
    }

    public final void setUpCompanion(boolean ambientEnabled, MigrationStreamManager migrationStreamManager) {
        AmbientStateStore ambientStateStore = (AmbientStateStore) AmbientStateStore.HOLDER.get(context);
        boolean changed;

        // The compare-and-set runs under the AmbientStateStore class lock, so two callers cannot
        // both see a change. Observers are notified outside the lock and only when the value
        // flipped; for example, true followed by true notifies nobody.
        synchronized (AmbientStateStore.class) {
            if (ambientStateStore.enabled != ambientEnabled) {
                ambientStateStore.enabled = ambientEnabled;
                changed = true;
            } else {
                changed = false;
            }
        }

        if (changed) {
            for (MultiTargetHolder controller
                    : (List<MultiTargetHolder>) ambientStateStore.controllers) {
                ((AmbientObserver) controller.a).onAmbientStateChanged();
            }
        }

        WearableListenerRegistry listenerRegistry = WearableListenerRegistry.get(context);
        listenerRegistry.addDataListener("wifi_bug_report", (DataListener) WifiBugReportListeners.HOLDER.get(context));
        MediaControlManager mediaControlManager = (MediaControlManager) this.mediaControlManagerProvider.get();
        // Media chip registration only runs when a media session already exists. It is pushed to
        // the background executor instead of running on the caller's thread.
        if (mediaControlManager.mediaSession != null) {
            HomeExecutor backgroundExecutor =
                    ((HomeExecutors) ExecutorRegistry.HOLDER.lookup(mediaControlManager.context)).backgroundExecutor();
            MediaChipRegistration registration = new MediaChipRegistration(mediaControlManager, 20);
            backgroundExecutor.execute(new TaskWrapper(
                    "MediaControlManager.RegisterMediaChipListenerForSessionUpdatesTask", registration));
        }

        RpcManager rpcManager = (RpcManager) RpcManager.HOLDER.get(context);
        MediaReceiverController mediaController = (MediaReceiverController) this.mediaReceiverProvider.get();
        LogUtil.infoFormat("MediaReceiver", "%s", MediaEvent.MEDIA_RECEIVER_START);

        // The media handler needs a running looper, so the thread is started and its looper taken
        // before mediaController.start is called.
        HandlerThread mediaThread = new HandlerThread("ClockworkCompanion.Media");
        mediaThread.start();
        Looper mediaLooper = mediaThread.getLooper();
        mediaController.handler = new MediaHandler(mediaController, mediaLooper);

        WearableClients clients = mediaController.clients;
        String capability = Capabilities.MEDIA.name;
        // The MEDIA capability lookup is asynchronous. Failures go to FailureLogger, and on
        // success MediaCapabilityListener runs on the completing thread through DirectExecutor.
        PendingTask state = TaskAdapters.wrap(CapabilityQueries.getCapability(clients.capabilityClient, capability));
        state.addFailureListener(FailureLogger.INSTANCE);
        MediaCapabilityListener capabilityListener = MediaCapabilityListener.INSTANCE;
        state.addSuccessListener(DirectExecutor.INSTANCE, capabilityListener);
        mediaController.start();

        Object mediaReceiver;
        // The flag picks the media listener. True registers a RemoteMediaListener as a dispatcher
        // connection listener; false uses a LocalMediaListener that is not registered there.
        // Either one is then stored in the MediaListenerHolder.
        if (ambientEnabled) {
            MediaReceiverController mc = (MediaReceiverController) this.mediaReceiverProvider.get();
            SettingsStore settingsStore = (SettingsStore) this.settingsStoreProvider.get();
            ResourceHelper tileWrapper = (ResourceHelper) this.tileWrapperProvider.get();
            RemoteMediaListener cb = new RemoteMediaListener(mc, rpcManager, settingsStore, tileWrapper);
            listenerRegistry.dispatcher.connectionListeners.add(cb);
            mediaReceiver = cb;
        } else {
            MediaReceiverController mc2 = (MediaReceiverController) this.mediaReceiverProvider.get();
            mediaReceiver = new LocalMediaListener(mc2);
        }
        ((MediaListenerHolder) this.mediaListenerHolderProvider.get()).listener = mediaReceiver;
        ((HomeComponents) this.homeComponentsProvider.get()).dumpManager
                .addDumpable("mediacontrols", (DumpSource) this.mediaReceiverProvider.get());
        // The media receiver provider serves several roles, and each get() result is cast to the
        // interface needed; here it is ConnectionAware, for connection events.
        ConnectionAware mediaConnection = (ConnectionAware) this.mediaReceiverProvider.get();
        WearableListenerRegistry.registerConnectionAware(new ConnectionAwareWrapper(mediaConnection));

        // Everything after this point runs only when the flag is true.
        if (!ambientEnabled) {
            return;
        }

        Resources resources = context.getResources();
        ResourceHelper resourceHelper = new ResourceHelper(resources);

        // A single main executor instance is shared by the icon registry and the iOS companion manager.
        HomeExecutor mainExecutor = ((HomeExecutors) ExecutorRegistry.HOLDER.lookup(context)).mainExecutor();

        SharedContainer uaM2 = SharedContainer.from(context);

        SyncManager eventLogger = (SyncManager) syncManagerProvider.get();
        ResourceHelper iconResources = (ResourceHelper) tileWrapperProvider.get();
        // Stored in appIconRegistry before IconManager and IosCompanionManager are built, since
        // both read that field.
        appIconRegistry = new AppIconRegistry(context, mainExecutor, eventLogger, iconResources);

        TimeSource dchResetTopRightLeather = clock;
        Context context2 = context;
        MultiTargetHolder aeVar = new MultiTargetHolder(context2, null);
        AppIconRegistry iconRegistry = appIconRegistry;

        IconManager imgVar = new IconManager(dchResetTopRightLeather, aeVar, iconRegistry, context2, uaM2);

        // The migration coordinator joins the migration stream, the icon manager and the shared
        // container, and is later handed to the iOS companion manager.
        MigrationCoordinator gxyVar5 = new MigrationCoordinator(migrationStreamManager, imgVar, uaM2);

        // The iosSetupPackages flag value is split at each comma into separate entries for the iOS
        // companion manager.
        Iterable searchSetupIterableVar = TextSplitter.on(',').split(
                (CharSequence) HomeFlags.iosSetupPackages.get());

        TimeSource clock1 = clock;
        Context context3 = context;
        DeviceFeatures deviceFeatures = (DeviceFeatures) deviceFeaturesProvider.get();
        Provider iosDependency = iosCompanionDependency;
        HomeNotifier homeNotifier = (HomeNotifier) homeNotifierProvider.get();
        SyncManager eventLogger2 = (SyncManager) syncManagerProvider.get();
        RpcManager rpcManager2 = (RpcManager) RpcManager.HOLDER.get(context);
        AppIconRegistry iconRegistry2 = appIconRegistry;
        SharedContainer a3 = (SharedContainer) sharedContainerProvider.get();
        ApiClient a4 = WearableListenerRegistry.getApiClient();
        ResourceHelper a5 = (ResourceHelper) tileWrapperProvider.get();
        SettingsReader settingsReader = (SettingsReader) SettingsReaders.HOLDER.get(context);

        // Resolved eagerly; the values are not used here.
        StatsRecorder statsRecorder = (StatsRecorder) statsRecorderProvider.get();
        SettingsStore settingsStore2 = (SettingsStore) settingsStoreProvider.get();

        // The manager only receives events once it is added as a node listener and wrapped as
        // connection-aware further down.
        IosCompanionManager iosCompanionManager = new IosCompanionManager(clock1, context3, mainExecutor,
                deviceFeatures, iosDependency, homeNotifier, eventLogger2, rpcManager2, resourceHelper, gxyVar5,
                iconRegistry2, a3, a4, searchSetupIterableVar, a5, settingsReader);
        InstanceHolder gom3 = IosConnectionListener.HOLDER;
        Context c10 = context;

        SyncManager eventLogger3 = (SyncManager) syncManagerProvider.get();
        TimeSource clock3 = clock;
        ResourceHelper tileWrapper2 = (ResourceHelper) tileWrapperProvider.get();
        IosConnectionListener iosConnectionListener = new IosConnectionListener(c10, eventLogger3, clock3, tileWrapper2);

        // The listener must be in the holder before DumpableContentProvider.register, which looks
        // it up through that same holder.
        gom3.set(iosConnectionListener);

        DumpableContentProvider.register("IosConnectionListener",
                (Dumpable) IosConnectionListener.HOLDER.lookup(context));

        // Wi-Fi sync setup is skipped entirely on devices without the Wi-Fi hardware feature.
        if (context.getPackageManager().hasSystemFeature("android.hardware.wifi")) {
            int playServicesVersionCode = PlayServicesVersions.versionCode;
            Context gmsContext = context;
            AtomicBoolean playServicesInitialized = PlayServicesState.initialized;
            int gmsVersion;
            try {
                PackageInfo packageInfo = gmsContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                gmsVersion = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("GooglePlayServicesUtil", "Google Play services is missing.");
                gmsVersion = 0;
            }
            // Only versions below 12000000 install a LegacyWifiSync into its holder; higher
            // versions leave the holder untouched.
            if (gmsVersion < 12000000L) {
                TimeSource clock4 = clock;
                Context context4 = context;
                LegacyWifiSync legacyWifiSync = new LegacyWifiSync(clock4, context4, migrationStreamManager);
                LegacyWifiSync.HOLDER.set(legacyWifiSync);
            }
        }

        listenerRegistry.dispatcher.nodeListeners.add(iosCompanionManager);

        WearableListenerRegistry.registerConnectionAware(new ConnectionAwareWrapper(iosCompanionManager));

        // The poller is registered for the alt_companion_polling message path and also as a
        // connection-aware listener.
        AltCompanionPoller companionPoller = new AltCompanionPoller(context);
        WearableListenerRegistry.get(context).addMessageListener("alt_companion_polling", companionPoller);

        WearableListenerRegistry.registerConnectionAware(new ConnectionAwareWrapper(companionPoller));

        FcmListener fcmListener = (FcmListener) FcmListener.HOLDER.get(context);
        WearableListenerRegistry.registerConnectionAware(new ConnectionAwareWrapper(fcmListener));
        // FCM and iOS reminder messages are routed by their paths, "fcm" and "ios_reminders", on
        // the same registry.
        listenerRegistry.addMessageListener("fcm", fcmListener);

        TimeSource clock5 = clock;
        Context context5 = context;
        listenerRegistry.addMessageListener("ios_reminders", new IosRemindersListener(clock5, context5));
        SystemUpdateReceiver systemUpdateReceiver = new SystemUpdateReceiver();
        IntentFilter systemUpdateFilter = new IntentFilter();
        systemUpdateFilter.addAction("com.google.android.update.SYSTEM_UPDATE");
        systemUpdateFilter.addAction("com.google.android.gms.update.STATUS_CHANGED");
        // Registered without a permission or handler, so the receiver runs on the main thread for
        // both update actions.
        context.registerReceiver(systemUpdateReceiver, systemUpdateFilter);

        DeviceMode deviceMode = (DeviceMode) DeviceModes.HOLDER.get(context);
        // Only mode 2 adds a DeviceModeReceiver. It goes through registerBroadcastReceiver, which
        // requires backgroundBroadcastRegistrar to have been set.
        if (deviceMode.getMode() == 2) {
            registerBroadcastReceiver(new DeviceModeReceiver());
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = telephonyManager.getPhoneType();
        LogUtil.info("ClockworkHome", "iOS can't make calls via phone. disableContactsComplication="
                + (phoneType == TelephonyManager.PHONE_TYPE_NONE) + " because phoneType="
                + telephonyManager.getPhoneType());

        PackageManager packageManager = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, "com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService");

        // PHONE_TYPE_NONE disables the contacts complication provider. Any other phone type resets
        // it to its manifest default rather than forcing it on.
        packageManager.setComponentEnabledSetting(componentName,
                (phoneType == TelephonyManager.PHONE_TYPE_NONE) ?
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED :
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                1);
    }

    public final void registerBroadcastReceiver(ReceiverRegistration registration) {
        // Fails before anything is recorded if the background registrar is unset. Otherwise the
        // registration is kept in pendingReceivers on both paths.
        Checks.checkInitialized(this.backgroundBroadcastRegistrar, "Background broadcast registrar was not initialized.");
        pendingReceivers.add(registration);
        // Foreground receivers are registered on the context with the registration's permission
        // and a null scheduler, so they run on the main thread. All others go through the
        // background registrar.
        if (registration.isForeground()) {
            context.registerReceiver(registration.getReceiver(), registration.getFilter(),
                    registration.getPermission(), null);
        } else {
            backgroundBroadcastRegistrar.register(registration.getReceiver(), registration.getFilter(),
                    registration.getPermission());
        }
    }

    public final void scheduleTask(ScheduledHomeTask task) {
        // Runs the task after a fixed 30-second delay on the decorated scheduled executor.
        ScheduledResult result = ExecutorDecorators.decorate(
                ((HomeExecutors) ExecutorRegistry.HOLDER.lookup(context)).scheduledExecutor())
                .schedule(task, 30L, TimeUnit.SECONDS);

        // Completion is logged on the main executor under the task descriptor's name prefixed by
        // "ClockworkHome."; a descriptor named Sync gives ClockworkHome.Sync.
        result.addListener(
                new TaskCompletionLogger(this, "ClockworkHome.".concat(task.descriptor.name), result, task),
                ((HomeExecutors) ExecutorRegistry.HOLDER.lookup(context)).mainExecutor());
    }

    /**
     * Only stores the providers. Nothing is fetched from them until a later method calls get().
     */
    public CompanionHomeInitializer(Provider dataItemReaderProvider, Provider syncManagerProvider,
            Provider tileWrapperProvider, Provider unusedProvider,
            Provider deviceFeaturesProvider, Provider iosCompanionDependency,
            Provider homeNotifierProvider, Provider unusedProviderL,
            Provider unusedProviderM, Provider unusedProviderN, Provider unusedProviderO,
            Provider unusedProviderP, Provider unusedProviderBoxQ,
            Provider unusedProviderBoxR, Provider unusedProviderS,
            Provider mediaReceiverProvider, Provider homeProviderF, Provider homeProviderG,
            Provider homeProviderH, Provider homeProviderT, Provider homeProviderI,
            Provider homeProviderJ, Provider homeProviderU, Provider homeStartupProvider,
            Provider homeProviderK, Provider homeProviderL, Provider homeProviderM,
            Provider homeProviderN, Provider homeProviderO, Provider homeListenerProvider,
            Provider homeProviderP, Provider homeProviderQ, Provider sharedContainerProvider,
            Provider homeProviderBoxR, Provider settingsStoreProvider,
            Provider homeProviderU2, Provider homeProviderV, Provider homeProviderT2,
            Provider mediaListenerHolderProvider, Provider mediaControlManagerProvider,
            Provider homeProviderW, Provider homeProviderBoxX,
            Provider homeComponentsProvider, Provider homeProviderZ,
            Provider statsRecorderProvider, Provider homeProviderAa) {
        this.dataItemReaderProvider = dataItemReaderProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.tileWrapperProvider = tileWrapperProvider;
        this.unusedProvider = unusedProvider;
        this.deviceFeaturesProvider = deviceFeaturesProvider;
        this.iosCompanionDependency = iosCompanionDependency;
        this.homeNotifierProvider = homeNotifierProvider;
        this.unusedProviderL = unusedProviderL;
        this.unusedProviderM = unusedProviderM;
        this.unusedProviderN = unusedProviderN;
        this.unusedProviderO = unusedProviderO;
        this.unusedProviderP = unusedProviderP;
        this.unusedProviderBoxQ = unusedProviderBoxQ;
        this.unusedProviderBoxR = unusedProviderBoxR;
        this.unusedProviderS = unusedProviderS;
        this.mediaReceiverProvider = mediaReceiverProvider;
        this.homeProviderF = homeProviderF;
        this.homeProviderG = homeProviderG;
        this.homeProviderH = homeProviderH;
        this.homeProviderT = homeProviderT;
        this.homeProviderI = homeProviderI;
        this.homeProviderJ = homeProviderJ;
        this.homeProviderU = homeProviderU;
        this.homeStartupProvider = homeStartupProvider;
        this.homeProviderK = homeProviderK;
        this.homeProviderL = homeProviderL;
        this.homeProviderM = homeProviderM;
        this.homeProviderN = homeProviderN;
        this.homeProviderO = homeProviderO;
        this.homeListenerProvider = homeListenerProvider;
        this.homeProviderP = homeProviderP;
        this.homeProviderQ = homeProviderQ;
        this.sharedContainerProvider = sharedContainerProvider;
        this.homeProviderBoxR = homeProviderBoxR;
        this.settingsStoreProvider = settingsStoreProvider;
        this.homeProviderU2 = homeProviderU2;
        this.homeProviderV = homeProviderV;
        this.homeProviderT2 = homeProviderT2;
        this.mediaListenerHolderProvider = mediaListenerHolderProvider;
        this.mediaControlManagerProvider = mediaControlManagerProvider;
        this.homeProviderW = homeProviderW;
        this.homeProviderBoxX = homeProviderBoxX;
        this.homeComponentsProvider = homeComponentsProvider;
        this.homeProviderZ = homeProviderZ;
        this.statsRecorderProvider = statsRecorderProvider;
        this.homeProviderAa = homeProviderAa;
    }

    /**
     * false resets the news tile provider to its manifest default instead of disabling it, so the
     * manifest decides the off state.
     */
    public final void setNewsTileEnabled(boolean enabled) {
        ComponentName componentName = new ComponentName(context,
                "com.google.android.clockwork.home.tiles.providers.news.NewsTileProviderService");
        context.getPackageManager().setComponentEnabledSetting(componentName,
                (enabled ?
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT), 1);
    }
}
