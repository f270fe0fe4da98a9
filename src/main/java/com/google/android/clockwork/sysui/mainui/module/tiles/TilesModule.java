/*
 * Adds the tiles display mode to the home UI. attachModeRequester inflates the tiles layout, and
 * attachUiModeController attaches it to the host tray with the origin, actions and key codes
 * configured for MODE_TILES, then queues further setup on the UI executor, so the two must run in
 * that order. Bus events and lifecycle callbacks are forwarded to the TilesManager in
 * tilesController and to its current view controller and renderer. onTransition keeps the handler
 * registry until handlersRegistered is set. onBusReady detaches the tile listeners and unregisters
 * the module from the event bus.
 */
package com.google.android.clockwork.sysui.mainui.module.tiles;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ConfigurationEvent;
import com.google.android.clockwork.sysui.events.DebugShowTileRequestEvent;
import com.google.android.clockwork.sysui.events.ExternalToolsEvent;
import com.google.android.clockwork.sysui.events.HomeActivityFocusEvent;
import com.google.android.clockwork.home.events.PackageChangedEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.events.ScreenOnEvent;
import com.google.android.clockwork.sysui.events.TilesTutorialHideEvent;
import com.google.android.clockwork.sysui.events.TilesTutorialShowEvent;
import com.google.android.clockwork.sysui.events.TrimMemoryEvent;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

import java.util.Collection;
import java.util.List;

import unnamed.AbstractTrayMode;
import androidx.fragment.app.FragmentActivity;
import unnamed.AppLifecycleHelper;
import unnamed.CommonTilesDataController;
import unnamed.DisplayMode;
import unnamed.ExecutorProvider;
import unnamed.HideReason;
import unnamed.ImageResourceLoader;
import unnamed.IndentingPrinter;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LogUtil;
import unnamed.TilesModeHandler;
import unnamed.ModeLayout;
import unnamed.ModeRequester;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.NoOpTileListener;
import unnamed.ShowReason;
import unnamed.ShowTileRequestHandler;
import unnamed.Subscriber;
import unnamed.Tile;
import unnamed.TilePage;
import unnamed.TilePageRegistry;
import unnamed.TilePageUtils;
import unnamed.TileRegistry;
import unnamed.TileRendererWrapper;
import unnamed.TileState;
import unnamed.TileUpdateListener;
import unnamed.TileVisibilityController;
import unnamed.TileWrapper;
import unnamed.TilesController;
import unnamed.TilesManager;
import unnamed.TilesModuleInitTask;
import unnamed.Trace2;
import unnamed.TraceSection;
import unnamed.TrimMemoryCallback;
import unnamed.UiModeController;
import unnamed.TileTrayAlphaUpdater;
import unnamed.WearableHelper;

/** Tiles module implementation. */
public final class TilesModule extends AbstractTrayMode implements DefaultLifecycleObserver {

    /**
     * Root of the inflated tiles_mode layout. It is null until attachModeRequester runs, and
     * attachUiModeController looks up the container inside it.
     */
    public View tilesView;

    /**
     * Nothing in this class assigns this field, yet most subscriber and lifecycle methods
     * dereference it without a null check, so it must be set before events or lifecycle callbacks
     * arrive.
     */
    public TilesManager tilesController;

    public final FragmentActivity activityContext;
    public final ImageResourceLoader taskScheduler;
    private final ModeLayout tileConfigProvider;
    private final ExecutorProvider executorsProvider;

    /**
     * Supplies the tile wrapper provider and page registry that onPackageStatusChanged uses.
     */
    public final CommonTilesDataController tileStatusTracker;
    /**
     * Set at the end of attachUiModeController and cleared in onBusReady; while it is null,
     * onDebugShowTileRequestEvent drops requests.
     */
    private UiModeController uiBus;

    // Whether the tiles handlers have been registered; until then the registry is kept here.
    public boolean handlersRegistered;
    /**
     * Holds the latest registry passed to onTransition while handlersRegistered is false.
     */
    public WearableHelper handlerRegistry;

    public TilesModule(
            FragmentActivity activityContext,
            ImageResourceLoader taskScheduler,
            ModeLayout tileConfigProvider,
            TileWrapper protoTilesProvider,
            ExecutorProvider executorsProvider,
            CommonTilesDataController tileStatusTracker) {
        // The superclass receives the mode and the proto tiles provider; the other collaborators
        // are only stored here and used by later calls.
        super(DisplayMode.MODE_TILES, protoTilesProvider);
        this.activityContext = activityContext;
        this.taskScheduler = taskScheduler;
        this.tileConfigProvider = tileConfigProvider;
        this.executorsProvider = executorsProvider;
        this.tileStatusTracker = tileStatusTracker;
    }

    @Override
    public final void attachModeRequester(ModeRequester requester, HomeRootView rootView) {
        // Inflates the tiles view.
        TraceSection ts = Trace2.begin("TilesModule.initializeUnderDirectBoot");
        try {
            // With a null root the view is inflated but not attached to any parent; attachWithHost
            // receives it in the next step.
            tilesView = View.inflate(activityContext, R.layout.tiles_mode, null);
        } finally {
            Trace2.end(ts);
        }
    }

    @Override
    public final void attachUiModeController(UiModeController uiController, HomeRootView rootView) {
        TraceSection ts = Trace2.begin("TilesModule.initialize");
        try {
            // Requires attachModeRequester to have run first, since tilesView is dereferenced
            // here.
            ViewGroup tilesContainer = tilesView.findViewById(R.id.module_view_container);

            // Gives the host the tiles view, its container, an alpha updater bound to this module,
            // and the origin, previous/next actions and previous/next key codes that
            // tileConfigProvider returns for MODE_TILES.
            attachWithHost(
                    activityContext,
                    uiController,
                    rootView,
                    tilesView,
                    tilesContainer,
                    new TileTrayAlphaUpdater(this),
                    tileConfigProvider.getOrigin(DisplayMode.MODE_TILES),
                    0.25f,
                    tileConfigProvider.getPrevAction(DisplayMode.MODE_TILES),
                    tileConfigProvider.getNextAction(DisplayMode.MODE_TILES),
                    tileConfigProvider.getPrevKeyCode(DisplayMode.MODE_TILES),
                    tileConfigProvider.getNextKeyCode(DisplayMode.MODE_TILES),
                    null);

            // The view initialization runs on the UI executor.
            executorsProvider
                    .getUiExecutor()
                    .execute(
                            new TilesModuleInitTask(
                                    this,
                                    tilesContainer,
                                    uiController
                            )
                    );

            // Assign uiBus so that debug actions are handled.
            this.uiBus = uiController;
        } finally {
            Trace2.end(ts);
        }
    }

    /**
     * Before handlers are registered, only the new registry is remembered; afterwards the tiles
     * handler is added to it right away. oldHandlerRegistry is not read.
     */
    @Override
    public final void onTransition(WearableHelper newHandlerRegistry, WearableHelper oldHandlerRegistry) {
        TraceSection ts = Trace2.begin("TilesModule.registerHandlers");
        try {
            if (!handlersRegistered) {
                this.handlerRegistry = newHandlerRegistry;
            } else {
                registerTilesHandler(newHandlerRegistry);
            }
        } finally {
            Trace2.end(ts);
        }
    }

    @Override
    public final void onBusReady() {
        // Clearing uiBus first makes any later debug show-tile request log an error and return.
        uiBus = null;

        TilesManager controller = tilesController;
        if (controller != null) {
            controller.modeBinding.visibilityState.clear();
            controller.pager.setAdapter(null);
            // Detach the tile listener from every tile and from the registry.
            TileRegistry registry = controller.tileRegistry;
            TileUpdateListener listener = controller.tileListener;
            // Both removals happen while holding the tiles list's monitor, so code that
            // synchronizes on the same list cannot see the listener removed from only some tiles.
            synchronized (registry.tiles) {
                for (Tile tile : (List<Tile>) registry.tiles) {
                    tile.states.remove(listener);
                }
                registry.listeners.remove(listener);
            }
            // With viewController null, onResume, onPause, onStop and onExternalToolsEvent skip
            // their work from now on.
            controller.viewController = null;
        }

        // Disconnect mode's EventSinks from EventBus to prevent handling events.
        activityContext.eventBus.unregister(this);
    }

    @Override
    public final void dumpState(IndentingPrinter p, boolean verbose) {
        // Needs tilesController to be set.
        tilesController.dumpState(p, verbose);
    }

    /**
     * Registers this module's handler for {@code DisplayMode#MODE_TILES} with the given registry.
     *
     * @param applicator The registry with which any event handlers should be registered.
     */
    public final void registerTilesHandler(WearableHelper applicator) {
        // Each call adds a new TilesModeHandler bound to this module.
        applicator.addHandler(DisplayMode.MODE_TILES, new TilesModeHandler(this));
    }


    // UI Events

    @Override
    @Subscriber
    public void onAmbientModeEvent(AmbientEvent event) {
        // Type 0 enters ambient mode and type 2 exits it; the superclass is still notified for
        // every type.
        switch (event.type) {
            case 0:
                tilesController.enterAmbientMode();
                break;
            case 2:
                tilesController.exitAmbientMode();
                break;
            default:
                break; // Tiles ignores all other events
        }

        super.onAmbientModeEvent(event);
    }

    @Subscriber
    public void onConfigurationEvent(ConfigurationEvent event) {
        tilesController.tileRegistry.onConfigurationChanged(event.configuration);
    }

    @Subscriber
    public void onDebugShowTileRequestEvent(DebugShowTileRequestEvent event) {
        // A local copy keeps the null check valid for the rest of the method even if onBusReady
        // clears the field meanwhile.
        UiModeController mBus = uiBus; // Local reference, expected constant for the method.
        if (mBus == null) {
            LogUtil.error("TilesModule", "Received DebugShowTileRequest but uiBus is not available.");
            return;
        }

        // The current mode is told to exit before the show request is posted through
        // ShowTileRequestHandler, paired with a NoOpTileListener.
        mBus.notifyExit();

        NoOpTileListener nullEventSink = new NoOpTileListener();
        mBus.postEventWithListener(nullEventSink, new ShowTileRequestHandler(this, mBus, event));
    }

    @Subscriber
    public void onTrimMemoryEvent(TrimMemoryEvent event) {
        tilesController.tileRegistry.trimMemory(TrimMemoryCallback.INSTANCE);
    }

    @Subscriber
    public void onTutorialHidden(TilesTutorialHideEvent event) {
        TilesManager controller = tilesController;
        controller.tutorialStore.markTutorialCompleted();
        // Runs after the flag is stored, so the tutorial update sees it as completed.
        controller.updateTutorial();
    }

    @Subscriber
    public void onTutorialShown(TilesTutorialShowEvent event) {
        TilesManager controller = tilesController;
        ((SharedPreferences) controller.tutorialStore.preferences)
                .edit()
                .remove("multi_tiles_tutorial_completed")
                .apply();
        controller.updateTutorial();
    }

    @Subscriber
    public void onUiModeChangeEvent(UiModeChangeEvent event) {
        tilesController.modeBinding.visibilityState.setUiMode(event.uiMode);
    }

    @Subscriber
    public void onWindowFocusChangeEvent(HomeActivityFocusEvent event) {
        tilesController.modeBinding.visibilityState.setWindowFocused(event.hasFocus);
    }

    @Subscriber
    public void onPackageStatusChanged(PackageChangedEvent packageChangedEvent) {
        CommonTilesDataController tracker = tileStatusTracker;
        String packageName = packageChangedEvent.packageName;
        String action = packageChangedEvent.action;
        boolean replacing = packageChangedEvent.isReplacing;
        ((ProtoTilesManager) ((TileWrapper) tracker.tileWrapperProvider.get()).manager)
                .onPackageStatusChanged(packageName, action, replacing);
        // Let the active page and every other page react to the package change.
        TilePageRegistry pageRegistry = tracker.pageRegistry;
        // The page registry's lock is held for the whole pass, so the active page and the page
        // list are read as one consistent set.
        synchronized (pageRegistry.lock) {
            TilePage activePage = pageRegistry.activePage;
            if (activePage != null) {
                TilePageUtils.onPackageChanged(activePage, tracker, packageName);
            }
            for (int i = 0; i < pageRegistry.pages.size(); i++) {
                TilePageUtils.onPackageChanged((TilePage) pageRegistry.pages.get(i), tracker, packageName);
            }
        }
    }

    @Subscriber
    public void onExternalToolsEvent(ExternalToolsEvent event) {
        TilesController viewController = tilesController.viewController;
        if (viewController != null) {
            // Drops any pending tile request; nothing happens when no view controller exists.
            viewController.pendingTileRequest = null;
        }
    }

    @Subscriber
    public void onScreenOff(ScreenOffEvent event) {
        // Turning the screen off is treated as entering ambient mode before the superclass sees
        // the event; onScreenOn exits ambient mode but does not call the superclass.
        tilesController.enterAmbientMode();
        super.onScreenOffEvent(event);
    }

    @Subscriber
    public void onScreenOn(ScreenOnEvent event) {
        tilesController.exitAmbientMode();
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        AppLifecycleHelper.defaultOnCreate(lifecycleOwner);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        AppLifecycleHelper.defaultOnStart(lifecycleOwner);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        // When a view controller exists, it is marked resumed. If it is active, it is shown with
        // reason ACTIVITY_CLOSE when hidden, the current tile's renderer throttling timers are
        // reset when its status is 1, and tiles are refreshed and made visible. The renderer is
        // resumed whether or not the controller is active.
        TilesController viewController = tilesController.viewController;
        if (viewController != null) {
            viewController.resumed = true;
            if (viewController.active) {
                TileVisibilityController visibilityController = viewController.visibilityController;
                if (!visibilityController.isVisible) {
                    visibilityController.show(ShowReason.ACTIVITY_CLOSE);
                }
                int index = viewController.currentTileIndex;
                Tile tile = viewController.registry.getTile(index);
                if (tile != null && tile.status == 1) {
                    for (TileState state : (Collection<TileState>) tile.states.values()) {
                        TileRendererWrapper renderer = (TileRendererWrapper) state.renderer;
                        if (renderer != null) {
                            renderer.resetInterUpdateThrottlingTimer();
                        }
                    }
                }
                viewController.refreshTiles();
                viewController.setTilesVisible(true);
            }
            ((TileWrapper) viewController.registry.tileWrapperProvider.get()).getTileRenderer().onResume();
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        // Clears resumed and hides tiles only when active, but always pauses the renderer.
        TilesController viewController = tilesController.viewController;
        if (viewController != null) {
            viewController.resumed = false;
            if (viewController.active) {
                viewController.setTilesVisible(false);
            }
            ((TileWrapper) viewController.registry.tileWrapperProvider.get()).getTileRenderer().onPause();
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // Hides with reason ACTIVITY_LAUNCH only when active and visible; the resumed flag is left
        // unchanged and the renderer is always stopped.
        TilesController viewController = tilesController.viewController;
        if (viewController != null) {
            if (viewController.active) {
                TileVisibilityController visibilityController = viewController.visibilityController;
                if (visibilityController.isVisible) {
                    visibilityController.hide(HideReason.ACTIVITY_LAUNCH);
                }
            }
            ((TileWrapper) viewController.registry.tileWrapperProvider.get()).getTileRenderer().onStop();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        AppLifecycleHelper.defaultOnDestroy(lifecycleOwner);
    }
}
