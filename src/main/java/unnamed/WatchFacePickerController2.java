/*
 * Sets up and tears down the watch face picker. The constructor only captures the context, UI
 * executor, touch slop and an unstarted loader thread. attachUiModeController registers three
 * broadcast receivers and starts the thread. It then assembles a WatchFacePickerController from
 * the component providers, subscribes to external face changes and queues view inflation. Bus
 * subscribers and receivers forward into that model, so they rely on attachUiModeController having
 * run. onBusReady marks the module destroyed, releases the config, unregisters the receivers and
 * quits the thread.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.view.ViewConfiguration;

import com.google.android.clockwork.host.ListenerDispatcher;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.RetailAttractModeStartedEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.events.TrimMemoryEvent;
import com.google.android.clockwork.sysui.events.WatchFacePickerLaunchEvent;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.android.libraries.wear.wcs.client.watchfacepicker.SetWatchFaceExternallyListener;

import java.util.Iterator;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class WatchFacePickerController2 implements HomeUiModeListener {

    /**
     * Null until attachUiModeController builds it; the subscribers and receivers dereference it
     * without a null check.
     */
    public WatchFacePickerController model;

    private final HomeUpdateNotifController provider;
    public final boolean largeScreen;
    public final TouchHandler touchSlopHelper;
    public final Context context;

    private final ListeningExecutorService executor;
    private final BroadcastReceiver packageReceiver = new WatchFacePackageChangeReceiver(this);
    private final BroadcastReceiver launchReceiver = new LaunchReceiver(this);
    private final BroadcastReceiver timeoutReceiver = new PickerTimeoutReceiver(this);
    public final HandlerThread loaderThread;
    private final Provider2<PickerComponents> dependencies;
    public WatchFacePickerView view;
    private SetWatchFaceExternallyListener externalListener;
    public boolean destroyed = false;

    @Override
    public final void onBusReady() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must follow attachUiModeController and run once.
        destroyed = true;
        provider.config.get().release();
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(launchReceiver);
        context.unregisterReceiver(timeoutReceiver);
        // quit() ends the thread's looper without processing any messages still queued.
        loaderThread.quit();
    }

    @Override 
    public final void onConfigChanged(RecognizerRegistrar recognizerRegistrar) {

    }

    @Override 
    public final void attachUiModeController(UiModeController uiModeController, HomeRootView homeRootView) {
        TraceSection traceSection2 = Trace2.beginSection("WatchFacePickerModule.initialize");
        
        // The finally block ends the trace section even if setup throws.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PACKAGE_CHANGED");
            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            // With a package data scheme, only intents carrying a package: URI match, which
            // WatchFacePackageChangeReceiver reads the name from.
            intentFilter.addDataScheme("package");
            context.registerReceiver(packageReceiver, intentFilter);
            context.registerReceiver(launchReceiver, new IntentFilter("com.google.android.wearable.watchface.category.CHOOSE_FACE"));
            context.registerReceiver(timeoutReceiver, new IntentFilter("com.google.android.wearable.watchfacepicker.ACTION_ENABLE_TIMEOUT"));
            // start() throws IllegalThreadStateException on a second call, so
            // attachUiModeController can run only once.
            loaderThread.start();
            PickerComponents provider3 = this.dependencies.get();
            // Each getClass() call throws NullPointerException on a null value, so every
            // dependency is checked before it reaches the constructor below.
            uiModeController.getClass();
            ElapsedTimes elapsedTimes = provider3.elapsedTimesProvider.get();
            elapsedTimes.getClass();
            FavoritesRepository repo = provider3.repositoryProvider.get();
            repo.getClass();
            HomeUpdateNotifController updateNotifController = provider3.updateNotifControllerProvider.get();
            updateNotifController.getClass();
            TileWrapper TileWrapper = provider3.tileWrapperProvider.get();
            TileWrapper.getClass();
            ValueBinding valueBinding = provider3.valueBindingProvider.get();
            valueBinding.getClass();
            WatchFaceSupport watchFaceSupport = provider3.watchFaceSupportProvider.get();
            watchFaceSupport.getClass();
            UsageLogger usageLogger = provider3.usageLoggerProvider.get();
            usageLogger.getClass();
            Shim margins = provider3.shimProvider.get();
            margins.getClass();
            SharedPreferences sharedPreferences = provider3.preferencesProvider.get();
            sharedPreferences.getClass();
            RotaryScrollHelper rotaryScrollHelper = provider3.rotaryScrollHelperProvider.get();
            rotaryScrollHelper.getClass();
            ExecutorProvider executorProvider = provider3.executorProviderProvider.get();
            executorProvider.getClass();
            this.model = new WatchFacePickerController(uiModeController, elapsedTimes, repo, updateNotifController, TileWrapper, valueBinding, watchFaceSupport, usageLogger, margins, sharedPreferences, rotaryScrollHelper, executorProvider);
            this.externalListener = new ExternalFaceChangeListener(this);
            // The listener is wrapped in a ListenerDispatcher with argument 1 and added to the
            // same config object that onBusReady releases.
            this.provider.config.get().addAmbientListener(new ListenerDispatcher((ExternalFaceChangeListener) this.externalListener, 1));
            // Queued on the UI executor obtained in the constructor, wrapped as a NamedRunnable
            // called WFPModuleInit.
            this.executor.execute(new NamedRunnable("WFPModuleInit", new WatchFacePickerInflateTask(this, homeRootView, uiModeController)));
        } finally {
            Trace2.endSection(traceSection2);
        }
    }

    @Override
    public final void attachModeRequester(ModeRequester modeRequester, HomeRootView homeRootView) {
        
    }

    @Override
    public final void onTransition(WearableHelper fromHelper, WearableHelper toHelper) {
        TraceSection traceSection2 = Trace2.beginSection("WatchFacePickerModule.registerHandlers");
        try {
            // Touch events in picker mode go to WatchFacePickerTouchHandler, which routes rotary
            // input to handleScroll.
            fromHelper.addHandler(DisplayMode.MODE_WATCH_FACE_PICKER, new WatchFacePickerModeHandler(this));
            // Both handlers are keyed to MODE_WATCH_FACE_PICKER and hold this module: the mode
            // handler goes to fromHelper and the touch handler to toHelper.
            toHelper.addHandler(DisplayMode.MODE_WATCH_FACE_PICKER, new WatchFacePickerTouchHandler(this));
        } finally {
            Trace2.endSection(traceSection2);
        }
    }

    @Subscriber
    public void onA11yEvent(A11yStateEvent a11yStateEvent) {
        // The flag is copied to both the model and the picker layout's scroll behavior, so
        // model.picker must exist; onUserInteraction runs afterwards.
        this.model.touchExplorationEnabled = a11yStateEvent.touchExplorationEnabled;
        this.model.picker.pickerLayout.scrollBehavior.touchExplorationEnabled = a11yStateEvent.touchExplorationEnabled;
        this.model.onUserInteraction();
    }

    @Subscriber
    public void onAmbient(AmbientEvent ambientEvent) {
        // Only ambient events of type 0 warm up the favorites.
        if (ambientEvent.type == 0) {
            model.warmUpFavorites();
        }
    }

    @Subscriber
    public void onRetailAttractModeStarted(RetailAttractModeStartedEvent retailAttractModeStartedEvent) {
        if (this.model.picker != null) {
            // Reloads each face the adapter holds into the bitmap cache; skipped when no picker
            // view exists.
            Iterator<SysUiWatchFaceInfo> it =  this.model.picker.facesAdapter.faces.iterator();
            while (it.hasNext()) {
                this.model.picker.facesAdapter.bitmapCache.reload(it.next());
            }
        }
    }

    @Subscriber
    public void onScreenOffEvent(ScreenOffEvent screenOffEvent) {
        model.warmUpFavorites();
    }

    @Subscriber
    public void onTrimMemory(TrimMemoryEvent trimMemoryEvent) {
        // Bitmaps are released only for levels of 15 or more and only while the picker is closed,
        // and favoritesDirty is set with them.
        if (trimMemoryEvent.level >= 15) {
            WatchFacePickerView picker = model.picker;
            if (!model.pickerOpen) {
                LogUtil.debugLoggable("WFPView", "trimMemory");
                picker.facesAdapter.releaseBitmaps();
                model.favoritesDirty = true;
            }
        }
    }   

    @Subscriber
    public void onWatchFacePickerLaunch(WatchFacePickerLaunchEvent watchFacePickerLaunchEvent) {
        WatchFacePickerController model = this.model;
        EntryType entryType = watchFacePickerLaunchEvent.entryMethod;
        boolean tutorial = watchFacePickerLaunchEvent.isTutorial;
        // The entry method and tutorial flag travel to PickerOpenCallback, which is handed to
        // loadFavorites.
        model.loadFavorites(new PickerOpenCallback(model, entryType, tutorial));
    }

    public WatchFacePickerController2(Activity activity, HomeUpdateNotifController updateNotifController, Provider2<PickerComponents> provider2, boolean largeScreen, ExecutorProvider executorProvider) {
        // Priority 10 is the platform's background thread priority; the thread starts only in
        // attachUiModeController and quits in onBusReady.
        loaderThread = new HandlerThread("watchFaceLoaderThread", 10);
        context = activity;
        provider = updateNotifController;
        dependencies = provider2;
        this.largeScreen = largeScreen;
        executor = executorProvider.getUiExecutor();
        // The scaled paging touch slop is in pixels for this device's density, read from the
        // activity's ViewConfiguration.
        touchSlopHelper = new TouchHandler(ViewConfiguration.get(activity).getScaledPagingTouchSlop());
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        WatchFacePickerController model = this.model;
        printer.println("WatchFacePickerController");
        printer.increaseIndent();
        // Labels keep m-prefixed names: mFocusedWatchFace prints selectedWatchFace and mIsOpen
        // prints pickerOpen.
        printer.printlnKeyValue("mCurrentWatchFace", model.currentWatchFace);
        printer.printlnKeyValue("mFocusedWatchFace", model.selectedWatchFace);
        printer.println("mFavorites:");
        // Each increaseIndent is matched by a decreaseIndent, so the printer returns to the
        // caller's level after the dump.
        printer.increaseIndent();
        Iterator it = model.favorites.iterator();
        while (it.hasNext()) {
            printer.printlnObject((SysUiWatchFaceInfo)it.next());
        }
        printer.decreaseIndent();
        printer.printlnKeyValue("mTouchExplorationEnabled", model.touchExplorationEnabled);
        printer.printlnKeyValue("mIsOpen", model.pickerOpen);
        // Reads the preference with default false, the same key and default FacePickerActions
        // checks.
        printer.printlnKeyValue("mUserHasSeenDismissEduPref", model.prefs.getBoolean("wfp_dismiss_edu_seen", false));
        printer.println("Repository:");
        printer.increaseIndent();
        FavoritesRepository favoritesRepository = model.backend;
        // A repository that does not implement StateDumpable prints a placeholder instead.
        if (favoritesRepository instanceof StateDumpable) {
            ((StateDumpable)favoritesRepository).dumpState(printer, verbose);
        } else {
            printer.println("Not dumpable");
        }
        printer.decreaseIndent();
        printer.decreaseIndent();
    }
}
