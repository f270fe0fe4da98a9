/*
 * Picks one key-event handler for the stem buttons and registers it for several full-screen UI
 * modes. The constructor chooses the handler once. With the default navigation bar it builds a
 * RetailStemButtonsKeyHandler from an activity starter and the package manager; otherwise it
 * builds a StemButtonsKeyHandler over the context. registerHandlers then attaches that same
 * instance to the watch face, stream, quick settings, launcher and watch face picker modes, while
 * initialize, gesture registration, destroy and dumpState do nothing.
 */
package com.google.android.clockwork.home.module.stembuttons;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModule;

/** A module to dispatch stem buttons. */
public final class StemButtonsModule implements UiModule {
    /**
     * One instance is shared by all five registrations, so any difference between modes has to
     * come from the handler itself.
     */
    private final KeyEventHandler keyHandler;

    public StemButtonsModule(Context baseContext, boolean isDefaultNavBar) {
        if (isDefaultNavBar) {
            RetailStemButtonsKeyHandler.ActivityStarter activityStarter = new RetailStemButtonsKeyHandler.ActivityStarter(baseContext);
            RetailStemButtonsKeyHandler.ActivityInfoProvider activityInfoProvider = new RetailStemButtonsKeyHandler.ActivityInfoProvider(baseContext.getPackageManager());
            keyHandler = new RetailStemButtonsKeyHandler(activityStarter, activityInfoProvider);
            // The return skips the fallback assignment below, so the final field is assigned
            // exactly once on each path.
            return;
        }
        this.keyHandler = new StemButtonsKeyHandler(baseContext);
    }

    @Override
    public final void initialize(ModuleBus eventBus, RootView rootView) {}

    @Override
    public final void registerGestureRecognizers(GestureRegistry gestureRegistry) {}

    @Override
    public final void registerHandlers(Registrar fullscreenRegistrar, Registrar equalizerRegistrar) {
        // Each registration passes 0 as the third argument, and only the fullscreen registrar
        // receives handlers.
        fullscreenRegistrar.registerHandler(UiMode.MODE_WATCH_FACE, this.keyHandler, 0);
        fullscreenRegistrar.registerHandler(UiMode.MODE_STREAM, this.keyHandler, 0);
        fullscreenRegistrar.registerHandler(UiMode.MODE_QUICK_SETTINGS, this.keyHandler, 0);
        fullscreenRegistrar.registerHandler(UiMode.MODE_LAUNCHER, this.keyHandler, 0);
        fullscreenRegistrar.registerHandler(UiMode.MODE_WATCH_FACE_PICKER, this.keyHandler, 0);
    }

    @Override
    public final void destroy() {}

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {}
}
