package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import com.google.common.base.Preconditions;

/** A {@link BroadcastReceiver} that invalidates a loader when packages change. */
public final class PackageChangeReceiver extends BroadcastReceiver {
    private final Loader loader;

    /**
     * Creates a PackageChangeReceiver for the given loader.
     *
     * @param loader a Loader whose onContentChanged() is called when a package change event is
     *     received.
     */
    public PackageChangeReceiver(Loader loader) {
        // A null loader fails here rather than on the first broadcast.
        Preconditions.checkNotNull(loader);
        this.loader = loader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debugLoggableFormat("Flags", "Package update: %s", intent.getAction());
        // Makes a started loader reload, so installed, updated or removed toggler apps show up in
        // the list.
        loader.onContentChanged();
    }
}
