/*
 * Maps three UI-mode broadcasts onto the OOBE module. Entering a mode sets it on the module.
 * Exiting a mode returns to the watch face only if that mode is the module's current one, and the
 * go-to-watch-face action does so in every case. A null intent, a missing or unknown action, or a
 * missing "uimode" extra is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.oobe.OobeModule;

public final class UiModeReceiver extends BroadcastReceiver {
    final OobeModule module;

    public UiModeReceiver(OobeModule module) {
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
        switch (action) {
            case "com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_ENTER_UI_MODE": {
                // "uimode" is an ordinal into DisplayMode.values(). -1, the default for a missing
                // extra, is ignored.
                int index = intent.getIntExtra("uimode", -1);
                if (index != -1) {
                    DisplayMode[] values = DisplayMode.values();
                    DisplayMode uiMode = values[index];
                    // setUiMode receives the decoded mode even if it matches the module's current
                    // one.
                    this.module.setUiMode(uiMode);
                    return;
                }
                break;
            }
            case "com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_EXIT_UI_MODE": {
                // Uses the same ordinal decoding as enter.
                int index = intent.getIntExtra("uimode", -1);
                if (index != -1) {
                    DisplayMode[] values = DisplayMode.values();
                    DisplayMode uiMode = values[index];
                    OobeModule module = this.module;
                    // An exit for a mode other than the current one does nothing, so a late exit
                    // for a mode already left does not jump to the watch face.
                    if (module.uiMode == uiMode) {
                        module.uiEngine.goToWatchFace();
                        return;
                    }
                }
                break;
            }
            case "com.google.android.clockwork.sysui.mainui.module.oobe.ACTION_GO_TO_WATCHFACE":
                this.module.uiEngine.goToWatchFace();
                return;
            default:
                break;
        }
    }
}
