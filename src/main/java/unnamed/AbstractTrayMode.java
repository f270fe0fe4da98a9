/*
 * Attaches a tray to a home root view for one display mode and keeps its SwipeMenuHelper in
 * presenter. attachWithHost wraps a UiModeController in a ModeRequestAdapter and calls
 * attachToView. attachToView has the TileWrapper build the helper, then adds the view to the root
 * view under this mode. Every later callback (onTransition, onConfigChanged, the ambient and
 * screen-off handlers, getState) reads presenter, so attachToView must have run first. The
 * helper's recognizer is registered for the watch face mode and, unless shouldHideTray is true,
 * for this mode too.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

/**
 * A mode with a tray UI.
 */
public abstract class AbstractTrayMode implements HomeUiModeListener {

    /**
     * The mode the tray belongs to; it keys the child view and the handler and recognizer
     * registrations.
     */
    private final DisplayMode mode;
    private final TileWrapper settings;
    public SwipeMenuHelper presenter;

    protected AbstractTrayMode(DisplayMode mode, TileWrapper settings) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public void attachModeRequester(ModeRequester modeRequester, HomeRootView rootView) {
    }

    protected final void attachWithHost(Context context, UiModeController uiModeController,
            HomeRootView rootView, View view, View rootRootView, ProgressListener listener, TrayEdge axis,
            float sizeRatio, AccessibilityNodeInfo.AccessibilityAction scrollAction, AccessibilityNodeInfo.AccessibilityAction hintAction,
            Integer lowerBound, Integer upperBound, ScrollGate scrollGate) {
        // No settle callback is passed here, and the display util comes from
        // CustomDisplayUtil.create().
        attachToView(context, new ModeRequestAdapter(uiModeController, 0), rootView, view, rootRootView, null, listener, axis, sizeRatio, CustomDisplayUtil.create(),
                scrollAction, hintAction, lowerBound, upperBound, scrollGate);
    }

    public final void attachToView(Context context,
            ModeRequester modeRequester,
            HomeRootView rootView,
            View view,
            View rootRootView,
            Runnable onSettled,
            ProgressListener progressListener,
            TrayEdge axis, float capDownScreenRatio,
            CustomDisplayUtil util,
            AccessibilityNodeInfo.AccessibilityAction scrollAction,
            AccessibilityNodeInfo.AccessibilityAction hintAction,
            Integer lowerBound,
            Integer upperBound,
            ScrollGate scrollGate) {

        // getDefaultPosition is read while the helper is built, so a subclass override decides its
        // starting position.
        SwipeMenuHelper createTileView = settings.createTileView(context, modeRequester, mode, rootRootView, onSettled, progressListener, axis, capDownScreenRatio, getDefaultPosition(), hintAction, lowerBound, upperBound, scrollGate);

        presenter = createTileView;

        rootView.addChildView(view, mode, new MultiTargetHolder(presenter), scrollAction);
    }

    @Override
    public void onTransition(WearableHelper oldStateHelper, WearableHelper newStateHelper) {
        // The same handler also becomes the default for the watch face mode, so input there can
        // reach the tray.
        oldStateHelper.addDefaultHandler(mode, presenter.getHandler());
        oldStateHelper.addDefaultHandler(DisplayMode.MODE_WATCH_FACE, presenter.getHandler());
    }

    @Override
    public void onConfigChanged(RecognizerRegistrar recognizerRegistrar) {
        recognizerRegistrar.register(DisplayMode.MODE_WATCH_FACE, (GestureRecognizer)presenter.recognizer, 2);
        // A subclass that hides its tray keeps only the watch face registration.
        if (!shouldHideTray()) {
            recognizerRegistrar.register(mode, (GestureRecognizer)presenter.recognizer, 2);
        }
    }

    protected int getDefaultPosition() {
        return 1;
    }

    protected boolean shouldHideTray() {
        return false;
    }

    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean showScrollable) {
        throw null;
    }

    public void onAmbientModeEvent(AmbientEvent wAmbientEvent) {
        // Only ambient events of type 0 collapse the tray; collapseForAccessibility then applies
        // its own API-level, target-state and open-state checks.
        if (wAmbientEvent.type == 0) {
            ((TrayConfig) presenter.config).collapseForAccessibility();
        }
    }

    public void onScreenOffEvent(ScreenOffEvent wScreenOffEvent) {
        ((TrayConfig) presenter.config).collapseForAccessibility();
    }

    public final WearableHelper getState() {
        return presenter.getWearableHelper();
    }
}
