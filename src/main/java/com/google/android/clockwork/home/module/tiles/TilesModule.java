/*
 * Builds the tiles tray for UiMode.MODE_TILES: a black scrim beneath a container holding a
 * ViewPager and a page indicator frame, handed to the base tray, which is dragged from the right.
 * initialize creates a TilesManager joining the TilesController singleton, the container and a
 * tray proxy. Until then tilesManager is null, and the ambient and lifecycle handlers return
 * early. Bus events drive the module: ambient events call enterAmbient or exitAmbient, and home
 * activity resume and pause set the controller callbacks' activityResumed flag and their
 * left-and-right focus. The key handler is built around this module and registered at priority 2.
 */
package com.google.android.clockwork.home.module.tiles;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.tiles.TilesController;
import com.google.android.clockwork.home.tiles.TilesController$UiCallbacks;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.TrayBasedUiModule;
import com.google.android.wearable.app.R;

/**
 * The tiles tray, dragged in from the right edge of the watch face. The TilesManager binds the
 * tiles of the TilesController to the pager in the tray. The tray stays open across ambient so
 * the shown tile can be restored when the watch wakes up again.
 */
public final class TilesModule extends TrayBasedUiModule implements ModuleBus$Registrant {
    private final Activity activity;
    /**
     * Only printed in dumpState within this class.
     */
    private final boolean isRetailMode;
    /** Set in initialize; the key handler reads it. */
    public TilesManager tilesManager;
    /**
     * Built at field initialization, before tilesManager exists; it holds this module so it can
     * read that field later.
     */
    private final TilesModuleKeyEventHandler keyEventHandler = new TilesModuleKeyEventHandler(this);

    public TilesModule(Activity activity, boolean isRetailMode) {
        // Ties this tray module to the tiles UI mode.
        super(UiMode.MODE_TILES);
        this.activity = activity;
        this.isRetailMode = isRetailMode;
    }

    @Override
    public final void initialize(ModuleBus moduleBus, RootView rootView) {
        FrameLayout root = new FrameLayout(this.activity);
        View scrim = new View(this.activity);
        scrim.setId(R.id.tiles_background_scrim);
        scrim.setBackgroundColor(0xFF000000);
        // Added first, so the scrim draws beneath the pager container.
        root.addView(scrim, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout container = new FrameLayout(this.activity);
        ViewPager viewPager = new ViewPager(this.activity);
        viewPager.setId(R.id.tile_pager);
        container.addView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout pageIndicator = new FrameLayout(this.activity);
        pageIndicator.setId(R.id.tile_page_indicator);
        // The indicator wraps its content height and, in a FrameLayout, overlays the top of the
        // full-size pager.
        container.addView(pageIndicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Passes the container as the tray content, a no-op runnable, a scrim UI wrapping the
        // root, a drag from the right and two nulls.
        initializeUiModuleTray(this.activity, moduleBus, rootView, root, container,
                TilesModuleNoOpRunnable.INSTANCE, new TilesModuleScrimUi(root),
                DragDirection.FROM_RIGHT, null, null);
        // Created after the tray setup, so createTrayProxy runs on a tray that already exists.
        this.tilesManager = new TilesManager(
                (TilesController) TilesController.INSTANCE.get(this.activity), container,
                createTrayProxy());
        // Registered last, so every event delivered after registration finds tilesManager set.
        moduleBus.register(this);
    }

    @Override
    public final void registerHandlers(Registrar keyHandlers, Registrar scrollHandlers) {
        // The base tray handlers are registered before this module's own key handler.
        super.registerHandlers(keyHandlers, scrollHandlers);
        // Ahead of the tray's own key handler, so a main button press ends the tiles session.
        keyHandlers.registerHandler(UiMode.MODE_TILES, this.keyEventHandler, 2);
    }

    /** The tray stays open in ambient; TilesManager remembers and restores the shown tile. */
    @Override
    public final boolean autoCloseOnAmbient() {
        // Returning false keeps the base class from closing the tray on ambient.
        return false;
    }

    @Override
    @Subscribe
    public final void onAmbientModeEvent(AmbientEvent ambientEvent) {
        // The base ambient handling runs first, then the tiles-specific step.
        super.onAmbientModeEvent(ambientEvent);
        // Events that arrive before initialize has run are ignored here.
        if (this.tilesManager == null) {
            return;
        }
        // Type 0 calls enterAmbient and type 2 calls exitAmbient; any other type does nothing
        // here.
        if (ambientEvent.type == 0) {
            this.tilesManager.enterAmbient();
        } else if (ambientEvent.type == 2) {
            this.tilesManager.exitAmbient();
        }
    }

    @Override
    @Subscribe
    public final void onScreenOffEvent(ScreenOffEvent screenOffEvent) {
        super.onScreenOffEvent(screenOffEvent);
    }

    @Subscribe
    public final void onHomeActivityLifecycleEvent(HomeActivityLifecycleEvent event) {
        // Null either before initialize or when the manager has no callbacks; both cases return
        // early.
        TilesController$UiCallbacks callbacks =
                this.tilesManager == null ? null : this.tilesManager.uiCallbacks;
        if (callbacks == null) {
            return;
        }
        // On resume the flag is set before focus is restored, and focus is restored only while the
        // tray is open.
        if (event == HomeActivityLifecycleEvent.LIFECYCLE_ON_RESUME) {
            callbacks.activityResumed = true;
            if (callbacks.trayOpen) {
                callbacks.setLeftAndRightFocused(true);
            }
        } else if (event == HomeActivityLifecycleEvent.LIFECYCLE_ON_PAUSE) {
            // On pause the steps run in reverse: focus is cleared first while the tray is open,
            // then the flag; other lifecycle events change nothing.
            if (callbacks.trayOpen) {
                callbacks.setLeftAndRightFocused(false);
            }
            callbacks.activityResumed = false;
        }
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("isRetailMode", this.isRetailMode);
        ipw.print("\n");
        // The controller's dump is added only once initialize has created the manager.
        if (this.tilesManager != null) {
            this.tilesManager.tilesController.dumpState(ipw, verbose);
        }
        ipw.decreaseIndent();
    }
}
