/*
 * Routes three hint-overlay broadcast actions to the OOBE module. Show posts a parcelled
 * HintOverlay after an optional delay, hide removes an overlay by id, and replace puts a new
 * overlay in place of the one with the given id. A null intent, a missing action or any other
 * action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;
import com.google.android.clockwork.sysui.events.OobeHintHiddenEvent;

public final class HintOverlayReceiver extends BroadcastReceiver {
    final OobeModule module;

    public HintOverlayReceiver(OobeModule module) {
        this.module = module;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY")) {
            HintOverlay hintOverlay = (HintOverlay) intent.getParcelableExtra("hint_overlay");
            // A missing delay extra defaults to 0.
            long delay = intent.getLongExtra("hint_overlay_delay", 0);
            this.module.postHintOverlay(hintOverlay, delay);
        } else if (action.equals("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY")) {
            OobeModule module = this.module;
            // A missing id extra defaults to 0, which is then handled like any other id.
            int overlayId = intent.getIntExtra("hint_overlay_id", 0);
            HintOverlayManager hintController = module.hintController;
            // With no hint controller, nothing is hidden and no OobeHintHiddenEvent is posted, but
            // the module's stored overlay is still cleared below.
            if (hintController != null) {
                hintController.hide(overlayId);
                UiModeController eventSource = module.uiEngine;
                OobeHintHiddenEvent hintHiddenEvent = new OobeHintHiddenEvent(overlayId);
                eventSource.postEvent(hintHiddenEvent);
            }
            HintOverlay hintOverlay2 = module.hintOverlay;
            // The stored overlay is cleared only when it is the one being hidden, so hiding
            // another id leaves it in place.
            if (hintOverlay2 != null && hintOverlay2.id == overlayId) {
                module.hintOverlay = null;
            }
        } else if (action.equals("com.google.android.clockwork.home2.module.oobe.ACTION_REPLACE_HINT_OVERLAY")) {
            HintOverlay hintOverlay = (HintOverlay) intent.getParcelableExtra("hint_overlay");
            int replaceId = intent.getIntExtra("hint_overlay_replace_id", 0);
            this.module.showHintOverlay(hintOverlay, replaceId);
        } else {
            return;
        }
    }
}
