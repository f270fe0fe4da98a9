package com.google.android.clockwork.home2.module.quicksettings.shared;

import com.google.android.clockwork.home2.module.quicksettings.ShadeDragController;
import com.google.android.clockwork.home2.module.quicksettings.ShadePositionController;
import com.google.android.clockwork.home2.module.quicksettings.ShadePositionListener;
import com.google.android.clockwork.home2.module.quicksettings.radial.TrayAndLabelVisibilityController;

/**
 * Wrap the current quick settings shade implementation.
 */
public final class ShadeProxy {

    public final ShadeDragController mShadeDragController;
    public final ShadePositionController mShadePositionController;
    /**
     * Not final and may stay null; requestShowLabel does nothing until it is set.
     */
    public TrayAndLabelVisibilityController mTrayAndLabelVisibilityController;

    public ShadeProxy(ShadePositionController shadePositionController, ShadeDragController shadeDragController) {
        mShadePositionController = shadePositionController;
        mShadeDragController = shadeDragController;
    }

    /**
     * Request that the system quick toggles are closed if they are currently open and not being
     * dragged.
     */
    public void requestCloseShade() {
        // Only an open shade that is not being dragged is closed; otherwise this call has no
        // effect.
        if (mShadeDragController.isShadeOpen() && !mShadeDragController.mDragging) {
            mShadeDragController.closeShade(true);
        }
    }

    /**
     * Ask the tray to show the label.
     */
    public void requestShowLabel(int vibrateEdgeCueMode) {
        if (mTrayAndLabelVisibilityController != null) {
            TrayAndLabelVisibilityController controller = mTrayAndLabelVisibilityController;
            // Cancelling the pending linger timeout first stops it from firing in the middle of
            // the new show animation.
            controller.mHandler.removeCallbacks(controller.mOnLabelLingerTimeout);
            controller.mTransitioner.animateBetween(0, 3, vibrateEdgeCueMode,
                    controller.mOnLabelShown);
        }
    }

    /**
     * Add a shade position listener.
     */
    public void addShadePositionListener(ShadePositionListener listener) {
        mShadePositionController.addShadePositionListener(listener);
    }
}
