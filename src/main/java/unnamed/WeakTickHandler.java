/*
 * Handler that drives ChronometerChip ticks while referring to the chip only weakly. Any message
 * calls updateTime on the chip if it is still reachable, and is dropped otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WeakTickHandler extends Handler{

    private final WeakReference owner;

    public WeakTickHandler(ChronometerChip chronometerChip) {
        // Uses the looper of the constructing thread, so the chip must be built on a thread that
        // has one.
        super();
        this.owner = new WeakReference((Object) chronometerChip);
    }

    @Override
    public final void handleMessage(Message message) {
        ChronometerChip receiver = (ChronometerChip) owner.get();
        if (receiver != null) {
            receiver.updateTime();
        }
    }
}
