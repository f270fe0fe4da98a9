/*
 * Key handler for the OOBE module that ignores every key callback except the main button press.
 * That press sends event type 4 to the OOBE service and removes every hint overlay the overlay
 * service holds, along with any hint still waiting to be shown.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.util.SparseArray;
import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;

import java.util.Collection;

final class OobeKeyEventHandler implements KeyEventHandler {
    private final OobeModule outerModule;

    OobeKeyEventHandler(OobeModule module) {
        this.outerModule = module;
    }

    @Override
    public final boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final boolean handleKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final boolean handleMainButtonPress(UiMode uiMode) {
        // Goes through the connection, so if the OOBE service is not yet bound the event is queued
        // and replayed once it connects.
        outerModule.mOobeServiceConnection.onEvent(4, null /* entry*/);
        HintOverlayService.HintOverlayConnection hintOverlayConnection =
                outerModule.mHintController.mHintOverlayConnection;
        // Remove every overlay that is currently shown.
        if (hintOverlayConnection.mHintOverlayBinder != null) {
            HintOverlayService service = hintOverlayConnection.mHintOverlayBinder.service;
            for (SparseArray overlays
                    : (Collection<SparseArray>) service.mActivityOverlayState.values()) {
                for (int i = 0; i < overlays.size(); i++) {
                    OobeOverlayLayout layout = (OobeOverlayLayout) overlays.valueAt(i);
                    // Only layouts that still have a parent are removed; the others are simply
                    // dropped when the state map is cleared below.
                    if (layout.getParent() != null) {
                        layout.remove();
                    }
                }
            }
            // The map is cleared only after the loop, so the collection being iterated is not
            // changed while it is walked.
            service.mActivityOverlayState.clear();
        }
        hintOverlayConnection.mPendingHint = null;
        return false;
    }

    @Override
    public final boolean handleHomeFocus(UiMode uiMode) {
        return false;
    }
}
