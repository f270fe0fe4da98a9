/*
 * Plugs quick settings into the home module framework. The constructor only builds the pull-down
 * recognizer from the platform touch slop. initialize creates the root shade UI and the
 * controller, points the recognizer at the controller's drag controller, and adds the shade view
 * for the quick settings mode. The key handler, the gesture registrations and the bus
 * subscriptions all route into that controller, so initialize must run before any of them fire.
 * Screen-off events and ambient events of type 0 both close the shade through goHome.
 */
package com.google.android.clockwork.home2.module.quicksettings;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.home2.module.screenoff.ScreenOffEvent;

public final class QuickSettingsModule implements UiModule {
    public final Context mContext;
    public final boolean mInRetailMode;
    public final HomeVisitsLogger mHomeVisitsLogger;

    public ModuleBus mModuleBus;
    public QuickSettingsController mController;
    public final PullDownGestureRecognizer mGestureRecognizer;

    public QuickSettingsModule(Context context, boolean isRetail, HomeVisitsLogger homeVisitsLogger) {
        mContext = context;
        mInRetailMode = isRetail;
        mHomeVisitsLogger = homeVisitsLogger;
        mGestureRecognizer = new PullDownGestureRecognizer(
                ViewConfiguration.get(mContext).getScaledTouchSlop());
    }

    @Override
    public void initialize(ModuleBus moduleBus, RootView rootView) {
        mModuleBus = moduleBus;
        // This subscribes the @Subscribe methods below for screen-off and ambient events.
        mModuleBus.register(this);

        RootShadeUi root = new RootShadeUi(mContext, new OemColors(mContext));
        mController = new QuickSettingsController(mContext, root, moduleBus, mInRetailMode,
                mHomeVisitsLogger);

        // Register the drag gesture with the shade drag controller.
        mGestureRecognizer.mDragRecognizer.setClient(1, mController.mShadeDragger);

        // Pairs the shade view with a callback that opens the shade and with the scroll-backward
        // action. This mirrors the scroll-forward action that the controller's delegate uses to
        // close it.
        rootView.addUiModeView(root.mRootView, UiMode.MODE_QUICK_SETTINGS,
                () -> mController.mShadeDragger.openShade(),
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void registerGestureRecognizers(GestureRegistry gestureRegistry) {
        // The same recognizer instance serves both the watch face mode and the quick settings
        // mode, so its drag state is shared between them.
        gestureRegistry.registerRecognizer(
                UiMode.MODE_WATCH_FACE,
                mGestureRecognizer,
                2);
        gestureRegistry.registerRecognizer(
                UiMode.MODE_QUICK_SETTINGS,
                mGestureRecognizer,
                2);
    }

    @Override
    public void registerHandlers(Registrar registrar, Registrar sysKeyRegistrar) {
        // The handler is registered for modes 2 and 0, the same mode values its checks below test
        // for.
        registrar.registerHandler(2, mKeyEventHandler);
        registrar.registerHandler(0, mKeyEventHandler);
    }

    public final KeyEventHandler mKeyEventHandler = new KeyEventHandler() {
        @Override
        public boolean handleKeyEvent(int mode, int keyCode, KeyEvent event) {
            boolean consumed = false;
            switch (keyCode) {
                case KeyEvent.KEYCODE_NAVIGATE_PREVIOUS:
                    // The key is consumed only if openShade returns true; otherwise it stays
                    // available to other handlers.
                    if ((mode == 2 || mode == 0) && mController.mShadeDragger.openShade()) {
                        consumed = true;
                    }
                    break;
                case KeyEvent.KEYCODE_NAVIGATE_NEXT:
                    // Navigate-next closes the shade only in mode 2; in any other mode it is not
                    // consumed.
                    if (mode == 2) {
                        mController.mShadeDragger.closeShade(true);
                        consumed = true;
                    }
                    break;
                default:
                    break;
            }
            return consumed;
        }

        @Override
        public boolean handleMainButtonPress(int mode) {
            if (mode == 2) {
                mController.mShadeDragger.closeShade(true);
                return true;
            }
            return false;
        }

        @Override
        public boolean handleHomeFocus(int mode) {
            // Claims home focus only in mode 2, the same mode in which the main button closes the
            // shade.
            return mode == 2;
        }
    };

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
    }

    @Subscribe
    public void onScreenOffEvent(ScreenOffEvent unusedNtf) {
        mController.goHome();
    }

    @Subscribe
    public void onAmbientModeEvent(AmbientEvent event) {
        // Only ambient events of type 0 close the shade; any other type leaves it as it is.
        if (event.type == 0) {
            mController.goHome();
        }
    }
}
