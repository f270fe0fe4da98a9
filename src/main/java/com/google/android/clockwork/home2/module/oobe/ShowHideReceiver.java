/*
 * Local broadcast receiver that turns show and hide hint intents into calls on the module's hint
 * controller and announces each one on the module bus. Both actions are ignored while the module
 * has no hint controller.
 */
package com.google.android.clockwork.home2.module.oobe;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Subscribes to {@link LocalBroadcastManager} broadcast events for showing and hiding hint overlays.
 */
final class ShowHideReceiver extends BroadcastReceiver {
    private final OobeModule outerModule;

    ShowHideReceiver(OobeModule module) {
        this.outerModule = module;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY")) {
            OobeModule module = outerModule;
            HintOverlay hintOverlay = intent.getParcelableExtra("hint_overlay");
            long delayMs = intent.getLongExtra(
                    "hint_overlay_delay", 0L /* defaultValue */);
            if (module.mHintController != null) {
                OobeHintController hintController = module.mHintController;
                // The hint and its delay, 0 ms when the extra is absent, are handed over before
                // binding starts, so the connection already holds them when it connects.
                hintController.mHintOverlayConnection.showWhenBound(hintController.mActivity,
                        hintOverlay, delayMs);
                // Bind to the overlay service if not yet bound; the hint is shown once bound.
                if (!hintController.mHintOverlayConnection.getIsBound()) {
                    HintOverlayService.bindForClient(hintController.mActivity,
                            hintController.mHintOverlayConnection);
                }
                // The shown event is emitted right after the request, without waiting for binding
                // or for the delay.
                module.mModuleBus.emit(new OobeHintShownEvent(hintOverlay));
            }
        } else if (intent.getAction().equals("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY")) {
            OobeModule module = outerModule;
            // A missing id extra gives 0, which is passed to hide and to the hidden event like any
            // other id.
            int hintOverlayId = intent.getIntExtra(
                    "hint_overlay_id", 0 /* defaultValue */);
            if (module.mHintController != null) {
                OobeHintController hintController = module.mHintController;
                hintController.mHintOverlayConnection.hide(hintController.mActivity, hintOverlayId);
                module.mModuleBus.emit(new OobeHintHiddenEvent(hintOverlayId));
            }
        }
    }
}
