/*
 * Routes UI mode input to the OOBE module without consuming any of it: every callback returns
 * false. Only a fling has an effect. It sends code 4 through the module's OobeBridge. Then, if the
 * hint overlay service is connected, it hides every overlay held for each activity and clears that
 * map. Last, it drops the connection's pending request.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService;

import java.util.Collection;

/**
 * The OOBE module's input handler (split from ModeHandlerAdapter, whose type 2 it was): a fling
 * ends the tutorial's hints; nothing else is handled.
 */
public final class OobeModeHandler implements UiModeInputHandler {
    /**
     * Module whose bridge and hint controller a fling reaches.
     */
    final OobeModule target;

    public OobeModeHandler(OobeModule oobeModule) {
        this.target = oobeModule;
    }

    @Override
    public final boolean onBeforeModeChange(DisplayMode displayMode) {
        HintOverlayManager hintOverlayManager = this.target.hintController;
        return false;
    }

    @Override
    public final boolean onKeyDown(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onKeyUp(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onGlobalKey(int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onFling(DisplayMode displayMode) {
        OobeBridge serviceBinder2 = this.target.oobeBridge;
        // Each null part is skipped on its own, so a missing bridge does not stop the overlay
        // cleanup.
        if (serviceBinder2 != null) {
            serviceBinder2.sendError(4);
        }
        HintOverlayManager hintOverlayManager = this.target.hintController;
        if (hintOverlayManager != null) {
            OverlayServiceConnection overlayServiceConnection = hintOverlayManager.connection;
            HintOverlayBinder oobeServiceBinder = overlayServiceConnection.service;
            if (oobeServiceBinder != null) {
                HintOverlayService hintOverlayService = (HintOverlayService) oobeServiceBinder.service;
                // Each activity maps to a SparseArray of overlays. valueAt walks it by position,
                // so the keys play no part.
                for (SparseArray sparseArray : (Collection<SparseArray>) hintOverlayService.overlaysByActivity.values()) {
                    for (int i2 = 0; i2 < sparseArray.size(); i2++) {
                        hintOverlayService.hideOverlay((OverlayLayout) sparseArray.valueAt(i2));
                    }
                }
                // The map is cleared only after all overlays are hidden, so the loops never
                // iterate a map that is changing.
                hintOverlayService.overlaysByActivity.clear();
            }
            // Reset even when the service is not connected, so a request that is waiting for the
            // connection is dropped.
            overlayServiceConnection.pendingRequest = null;
        }
        // Returning false lets the fling continue to other handling.
        return false;
    }
}
