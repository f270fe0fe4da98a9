/*
 * Sets up stem button handling for the home UI, choosing at construction between a retail handler
 * and the standard StemButtonsKeyHandler. When onTransition runs, the chosen handler is added for
 * seven display modes, with third argument 2 in retail mode and 0 otherwise. Only the standard
 * handler is also registered with the UiModeController. In the standard case, the two Provider2
 * values on the WearableHelper decide whether double tap and long press are enabled.
 */
package unnamed;

import android.app.Activity;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

import java.util.Objects;

public final class StemButtonsModule
    implements HomeUiModeListener {
    private final UiModeInputHandler keyHandler;
    private final boolean retailMode;

    /**
     * Both providers are read only in the non-retail branch. Retail mode instead uses a
     * TileWrapper over the activity's package manager.
     */
    public StemButtonsModule(Activity activity, boolean retailMode, Provider2 wearableHelperProvider, Provider2 watchFaceSupportProvider) {
        this.retailMode = retailMode;

        if (retailMode) {
            this.keyHandler = new RetailStemBtnsHandler(
                    new RetailStemActionDispatcher(
                            new ActivityIntentLauncher(activity, 1), new TileWrapper(activity.getPackageManager())));
        } else {
            WearableHelper wearableHelper = (WearableHelper) wearableHelperProvider.get();
            Objects.requireNonNull(activity);
            StemActionDispatcher dispatcher = new StemActionDispatcher(new MultiTargetHolder(activity), new ActivityIntentLauncher(activity, 1), (WatchFaceSupport) watchFaceSupportProvider.get());
            // primary supplies doubleTapEnabled and secondary supplies longPressEnabled, following
            // the StemButtonsKeyHandler parameter order.
            this.keyHandler = new StemButtonsKeyHandler(((Boolean) ((Provider2) wearableHelper.primary).get()).booleanValue(), ((Boolean) ((Provider2) wearableHelper.secondary).get()).booleanValue(), dispatcher);
        }
    }

    @Override
    public void attachUiModeController(UiModeController uiModeController, HomeRootView homeRootView) {
        TraceSection section = Trace2.begin("StemButtonsModule.initialize");
        try {
            // The cast holds only because non-retail construction always builds a
            // StemButtonsKeyHandler; the retail handler is never registered here.
            if (!this.retailMode) {
                uiModeController.register((StemButtonsKeyHandler) this.keyHandler);
            }
        } finally {
            Trace2.end(section);
        }
    }

    @Override
    public void onConfigChanged(RecognizerRegistrar recognizerRegistrar) {
    }

    @Override
    public void onBusReady() {
    }

    @Override
    public void attachModeRequester(ModeRequester modeRequester, HomeRootView homeRootView) {
    }

    @Override
    public void onTransition(WearableHelper wearableHelper, WearableHelper setWrist) {
        TraceSection section = Trace2.begin("StemButtonsModule.registerHandlers");
        try {
            // Both branches cover the same seven modes; only the third argument differs.
            if (this.retailMode) {
                wearableHelper.addHandler(DisplayMode.MODE_JOVI, this.keyHandler, 2);
                wearableHelper.addHandler(DisplayMode.MODE_TILES, this.keyHandler, 2);
                wearableHelper.addHandler(DisplayMode.MODE_WATCH_FACE, this.keyHandler, 2);
                wearableHelper.addHandler(DisplayMode.MODE_STREAM, this.keyHandler, 2);
                wearableHelper.addHandler(DisplayMode.MODE_QUICK_SETTINGS, this.keyHandler, 2);
                wearableHelper.addHandler(DisplayMode.MODE_LAUNCHER, this.keyHandler, 2);
                wearableHelper.addHandler(DisplayMode.MODE_WATCH_FACE_PICKER, this.keyHandler, 2);
            } else {
                wearableHelper.addHandler(DisplayMode.MODE_JOVI, this.keyHandler, 0);
                wearableHelper.addHandler(DisplayMode.MODE_TILES, this.keyHandler, 0);
                wearableHelper.addHandler(DisplayMode.MODE_WATCH_FACE, this.keyHandler, 0);
                wearableHelper.addHandler(DisplayMode.MODE_STREAM, this.keyHandler, 0);
                wearableHelper.addHandler(DisplayMode.MODE_QUICK_SETTINGS, this.keyHandler, 0);
                wearableHelper.addHandler(DisplayMode.MODE_LAUNCHER, this.keyHandler, 0);
                wearableHelper.addHandler(DisplayMode.MODE_WATCH_FACE_PICKER, this.keyHandler, 0);
            }
        } finally {
            Trace2.end(section);
        }
    }

    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean detail) {
    }
}
