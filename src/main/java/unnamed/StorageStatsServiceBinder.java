/*
 * Binds to the settings app's storage stats service by explicit package and class name. It wraps
 * the returned binder in a Messenger so callers exchange Message objects with it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public final class StorageStatsServiceBinder extends ServiceBinder {
    public StorageStatsServiceBinder(Context context) {
        super(context);
    }

    @Override
    protected final Intent createIntent() {
        Intent intent = new Intent();
        String packageName = "com.google.android.apps.wearable.settings";
        String className = "com.google.android.clockwork.settings.StorageStatsSettingsService";
        intent.setClassName(packageName, className);
        return intent;
    }

    @Override
    public final Object wrapBinder(IBinder binder) {
        return new Messenger(binder);
    }
}
