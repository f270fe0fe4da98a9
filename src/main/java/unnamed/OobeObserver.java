/*
 * Watches the setup_wizard_has_run system setting and runs a stored callback once it reads 1.
 * OffBodyController registers the observer and sets observerRegistered. onChange unregisters
 * before running the callback, so a later change cannot run it again until the observer is
 * registered anew.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;

public final class OobeObserver extends ContentObserver {
    public final ContentResolver contentResolver;
    public Runnable oobeCompleteCallback;
    public boolean observerRegistered;

    public final void stopObservingOobeCompletion() {
        LogUtil.info("KeyGOffBodyController", "OobeObserver: stopObservingOobeCompletion");
        // The flag makes repeated calls unregister only once.
        if (this.observerRegistered) {
            this.contentResolver.unregisterContentObserver(this);
            this.observerRegistered = false;
        }
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        boolean isOobeComplete = isOobeComplete();
        LogUtil.info("KeyGOffBodyController", TimerEvent.appendBoolean(isOobeComplete, "OobeObserver: onChange. isOobeComplete = "));
        if (!isOobeComplete) {
            return;
        }
        stopObservingOobeCompletion();
        Runnable runnable = this.oobeCompleteCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    public OobeObserver(Context context) {
        super(null);
        this.contentResolver = context.getContentResolver();
    }

    public final boolean isOobeComplete() {
        // A missing setting reads as 0, and only exactly 1 counts as complete.
        return Settings.System.getInt(this.contentResolver, "setup_wizard_has_run", 0) == 1;
    }
}
