/*
 * Receives on/off-body readings for one OffBodyController registration and remembers the latest
 * reading; isOnBody reports false until the first reading arrives.
 */
package unnamed;

import android.os.Build;

public final class OffBodyCallback implements OffBodyListener {
    final OffBodyController controller;
    private Boolean onBody;

    @Override
    public final void onOffBodyChanged(boolean isOnBody) {
        OffBodyController offBodyController = this.controller;
        boolean oobeComplete = offBodyController.oobeObserver.isOobeComplete();
        LogUtil.info("KeyGOffBodyController", "OffBodyEventsHandler: Received OffBody callback, " + String.format("onBody = %b, isOobeComplete = %b", Boolean.valueOf(isOnBody), Boolean.valueOf(oobeComplete)));
        // An off-body reading calls handleOffBody unless the device runs R or later, the
        // controller is enabled and setup is incomplete; for example, off-body on R with setup
        // incomplete and enabled true is ignored.
        if ((isOnBody || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && offBodyController.enabled && !oobeComplete)) ? false : true) {
            offBodyController.handleOffBody();
        }
        // The reading is stored only after handleOffBody returns, so during that call isOnBody
        // still gives the previous reading.
        this.onBody = Boolean.valueOf(isOnBody);
    }

    public OffBodyCallback(OffBodyController offBodyController) {
        this.controller = offBodyController;
        this.onBody = null;
    }

    public final boolean isOnBody() {
        Boolean bool = this.onBody;
        return bool != null && bool.booleanValue();
    }
}
