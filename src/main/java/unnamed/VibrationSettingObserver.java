/*
 * Content observer that asks its HomeUpdateNotifController to refresh the vibration pattern
 * whenever the watched setting changes, running on the handler's thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class VibrationSettingObserver extends ContentObserver {
    final HomeUpdateNotifController owner;

    public VibrationSettingObserver(HomeUpdateNotifController homeUpdateNotifController, Handler handler) {
        super(handler);
        this.owner = homeUpdateNotifController;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.owner.refreshVibrationPattern();
    }
}
