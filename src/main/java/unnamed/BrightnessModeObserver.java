package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Turns every change to the observed setting into a fresh asynchronous read by the owning module.
 */
final class BrightnessModeObserver extends ContentObserver {
    final BrightnessModeModule owner;

    public BrightnessModeObserver(BrightnessModeModule brightnessModeModule, Handler handler) {
        super(handler);
        this.owner = brightnessModeModule;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        // Returning true means changes caused by this app also trigger a re-read.
        return true;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        // The selfChange flag is ignored; every notification re-reads the setting.
        this.owner.refreshBrightnessMode();
    }
}
