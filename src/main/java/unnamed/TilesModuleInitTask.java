/*
 * Builds the TilesManager for a TilesModule and brings the module online, running as a named task.
 * It gives up at once if the activity is finishing or destroyed. Otherwise it reads the
 * dependencies from providers on the module's scheduler, checks them for null and builds the
 * manager into tilesModule.tilesController, which DebugShowTileCallback later reads. After that it
 * registers the module, hands over any pending handler registry and posts a
 * TrayInitializationEvent for MODE_TILES. Marking the module initialized comes last.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.clockwork.sysui.events.TrayInitializationEvent;
import com.google.android.clockwork.sysui.mainui.module.tiles.TilesModule;

import java.util.Objects;

public final class TilesModuleInitTask extends NamedRunnable {
    final TilesModule tilesModule;
    final ViewGroup container;
    final UiModeController responseSender;

    public TilesModuleInitTask(TilesModule tilesModule, ViewGroup container, UiModeController responseSender) {
	super("TilesModule_initialize");
        this.tilesModule = tilesModule;
        this.container = container;
        this.responseSender = responseSender;
    }

    @Override
    public final void run() {
        // Prevents building views for an activity that is going away.
        if (this.tilesModule.activityContext.isFinishing() || this.tilesModule.activityContext.isDestroyed()) {
            return;
        }
        LogUtil.debug("TilesModule", "Start background initializing TilesModule.");
        WearableHelper handlerRegistrar = this.tilesModule.getWearableHelper();
        TilesModule tilesModule = this.tilesModule;
        ImageResourceLoader injector = tilesModule.taskScheduler;
        ViewGroup root = this.container;
        TilesController tilesController = (TilesController) ((Provider3) injector.cache).get();
        // Each requireNonNull throws before the manager is built, so a missing dependency leaves
        // the module unchanged.
        Objects.requireNonNull(tilesController);
        Objects.requireNonNull(root);
        TileWrapper protoTilesProvider = (TileWrapper) ((Provider3) injector.bundle).get();
        Objects.requireNonNull(protoTilesProvider);
        TilePagerFactory pagerFactory = (TilePagerFactory) ((Provider3) injector.enabled).get();
        Objects.requireNonNull(pagerFactory);
        // Unboxing fails with NullPointerException if the provider returns null.
        boolean isResumed = ((Boolean) ((Provider3) injector.receiver).get()).booleanValue();
        TileStyle tileStyle = (TileStyle) ((Provider3) injector.context).get();
        Objects.requireNonNull(tileStyle);
        TilesTutorialState hostBridge = (TilesTutorialState) ((Provider3) injector.counter).get();
        Objects.requireNonNull(hostBridge);
        ExecutorProvider executors = (ExecutorProvider) ((Provider3) injector.alarmManager).get();
        Objects.requireNonNull(executors);
        tilesModule.tilesController = new TilesManager(tilesController, root, handlerRegistrar, protoTilesProvider, pagerFactory, isResumed, tileStyle, hostBridge, executors);
        this.responseSender.register(this.tilesModule);
        tilesModule = this.tilesModule;
        tilesModule.activityContext.moduleRegistry.add(tilesModule);
        // The flag is set before the pending registry is handled. That registry is registered once
        // here and then cleared so it cannot be registered again.
        tilesModule.handlersRegistered = true;
        if (tilesModule.handlerRegistry != null) {
            tilesModule.registerTilesHandler(tilesModule.handlerRegistry);
            this.tilesModule.handlerRegistry = null;
        }
        UiModeController eventBus = this.responseSender;
        DisplayMode target = DisplayMode.MODE_TILES;
        eventBus.postEvent(new TrayInitializationEvent(target));
        // Runs after the manager exists and the event has been posted.
        this.tilesModule.tileStatusTracker.markInitialized();
        LogUtil.debug("TilesModule", "TilesModule initialized in background.");
    }
}
