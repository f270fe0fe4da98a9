package unnamed;

import android.content.pm.ApplicationInfo;

import java.util.concurrent.Future;

/**
 * Reports the outcome of publishing an app's icon data item. A failed put is only a warning; the
 * result of a successful one is not used.
 */
public final class DataItemPutCallback extends NamedFutureCallback {
    final ApplicationInfo applicationInfo;

    public DataItemPutCallback(final Future future, final ApplicationInfo applicationInfo) {
        super("#putDataItem", future);
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final void onFailure(final Throwable t) {
        LogUtil.warnWithThrowable("InstalledAppsHandler", t, "Couldn't put the data item for the app " + this.applicationInfo.packageName + ".");
    }

    @Override
    public final void onSuccess(final Object o) {
        LogUtil.debug("InstalledAppsHandler", "Successfully put the data item for the app " + this.applicationInfo.packageName + ".");
    }
}
