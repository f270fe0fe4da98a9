/*
 * Logs the outcome of writing an app's data item, naming the package from the held
 * ApplicationInfo. Errors are logged with the throwable, and success at debug level. The result
 * value is not read.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import java.util.concurrent.Future;

public final class PackageDataWriteCallback extends NamedFutureCallback {

    final ApplicationInfo appInfo;

    public PackageDataWriteCallback(final Future future, final ApplicationInfo appInfo) {
        super("InstalledAppsHandler#writeDataItemForApp", future);
        this.appInfo = appInfo;
    }

    @Override
    public final void onFailure(final Throwable t) {
        LogUtil.errorWithThrowable("InstalledAppsHandler", t, "Error occurred while writing the data item for " + this.appInfo.packageName + " package.");
    }

    @Override
    public final void onSuccess(final Object o) {
        LogUtil.debugFormat("InstalledAppsHandler", "Data item for package %s written successfully.", this.appInfo.packageName);
    }
}
