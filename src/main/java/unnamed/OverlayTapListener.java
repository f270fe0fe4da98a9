/*
 * On a click, passes the stored PendingIntent to the overlay UI's launchTapAction when opcode is
 * 6.
 */
package unnamed;

import android.app.PendingIntent;
import android.view.View;

/**
 * Launches the watch face overlay's tap action (split from MediaClickListener, opcode 6).
 */
public final class OverlayTapListener implements View.OnClickListener {
    public final Object argument;
    private final int opcode;
    public final Object target;

    public OverlayTapListener(WatchFaceOverlayUi overlayUi, PendingIntent tapAction, int opcode) {
        super();
        this.opcode = opcode;
        this.target = overlayUi;
        this.argument = tapAction;
    }

    @Override
    public final void onClick(View v) {
        Object argument = this.argument;
        Object target = this.target;
        // Other opcodes ignore the click. Argument and target are held as Object and cast back
        // here, so they must be the types the constructor takes.
        switch(this.opcode) {
            case 6: {
                ((WatchFaceOverlayUi) target).launchTapAction(((PendingIntent) argument));
                return;
            }
        }
    }
}
