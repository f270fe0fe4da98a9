package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A tray that is dragged in from a screen edge and, while open, holds the home screen in its mode.
 * Puts together the tray's position, the state machine that drags and settles it, the progress
 * listener that follows it, its key and accessibility handling (config) and the edge drag that
 * opens it (recognizer).
 */
public final class SwipeMenuHelper {
    /** The tray's key, rotary and accessibility handling around its state machine. */
    public final TrayConfig config;
    /** Recognizes the drags that grab the tray; hosts register it for their modes. */
    public final GestureRecognizer recognizer;

    /**
     * @param onSettled run by the state machine when the tray has opened
     * @param sizeRatio fraction of the parent's size, from the tray's edge, within which a drag may
     *     open the retracted tray
     * @param targetState the tray's default position; collapseForAccessibility acts only for 1
     */
    public SwipeMenuHelper(Context context, ModeRequester host, DisplayMode mode, View trayView,
            Runnable onSettled, ProgressListener progressListener, TrayEdge axis, float sizeRatio,
            int targetState, AccessibilityNodeInfo.AccessibilityAction scrollAction,
            Integer lowerBound, Integer upperBound, ScrollGate scrollGate) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        TrayPosition position = new TrayPosition(trayView, axis);
        TrayStateMachine tray = new TrayStateMachine(position, host, onSettled,
                viewConfiguration.getScaledMinimumFlingVelocity(),
                viewConfiguration.getScaledTouchSlop(), mode, axis, sizeRatio);
        // Kind 1 forwards the tray's progress to the listener.
        tray.addListener(new TrayStateAdapter(progressListener, 1));
        this.config = new TrayConfig(tray, mode, targetState, scrollAction, lowerBound, upperBound, scrollGate);
        trayView.setAccessibilityDelegate(this.config.accessibilityDelegate);
        this.recognizer = new TrayEdgeRecognizer(tray, viewConfiguration.getScaledTouchSlop(), axis.axis);
    }

    /** The key and rotary handler, registered for the tray's mode and the watch face mode. */
    public final UiModeInputHandler getHandler() {
        return this.config.actionHandler;
    }

    /** A handle through which other parts open, close and watch this tray. */
    public final WearableHelper getWearableHelper() {
        return new WearableHelper(this.config.controller);
    }

    /** The stream tray's handle; the same as getWearableHelper. */
    public final WearableHelper getStream() {
        return getWearableHelper();
    }
}
