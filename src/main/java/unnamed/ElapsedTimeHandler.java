/*
 * Drives the once-a-second refresh of an ElapsedTextController: each message redraws the text and
 * then asks the controller to queue the next tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ElapsedTimeHandler extends Handler {
    // Held weakly so that pending messages don't keep the controller alive.
    private final WeakReference controllerRef;

    public ElapsedTimeHandler(ElapsedTextController controller) {
        controllerRef = new WeakReference<>(controller);
    }

    @Override
    public final void handleMessage(Message msg) {
        ElapsedTextController controller = (ElapsedTextController) controllerRef.get();
        // Once the controller is collected, the message is dropped and no further tick is queued.
        if (controller != null) {
            controller.updateText();
            controller.scheduleNextTick();
        }
    }
}
