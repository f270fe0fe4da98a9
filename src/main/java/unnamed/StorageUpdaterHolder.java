/*
 * Holds a context, a controller and a required ElapsedTimes, plus a StorageDataUpdater field the
 * constructor leaves null; checkNotNull rejects a null ElapsedTimes.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Preconditions;

public final class StorageUpdaterHolder {
    public StorageDataUpdater updater;
    public final Context context;
    public final Shim controller;
    public final ElapsedTimes dependency;

    public StorageUpdaterHolder(Context context, Shim controller, ElapsedTimes dependency) {
        this.context = context;
        this.controller = controller;
        Preconditions.checkNotNull(dependency);
        this.dependency = dependency;
    }
}
