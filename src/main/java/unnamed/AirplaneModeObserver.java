/*
 * Content observer that, on any change to the watched setting, asks the module to re-read airplane
 * mode through a query task.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class AirplaneModeObserver
        extends ContentObserver {
    final AirplaneModeModule module;

    public AirplaneModeObserver(AirplaneModeModule module, Handler handler) {
        super(handler);
        this.module = module;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        this.module.refreshState();
    }
}
