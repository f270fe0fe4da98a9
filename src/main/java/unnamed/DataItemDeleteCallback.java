/*
 * Logs the outcome of deleting an app's data item. A failure is logged as a warning naming the
 * path, and a success logs the returned Integer at debug level.
 */
package unnamed;

import java.util.concurrent.Future;

public final class DataItemDeleteCallback extends NamedFutureCallback {
    final String path;

    public DataItemDeleteCallback(final Future future, final String path) {
        super("#deleteDataItem", future);
        this.path = path;
    }

    @Override
    public final void onFailure(final Throwable t) {
        LogUtil.warnWithThrowable("InstalledAppsHandler", t, "Couldn't delete existing data item for the " + this.path + " path.");
    }

    @Override
    public final void onSuccess(final Object o) {
        final Integer n = (Integer)o;
        new StringBuilder().append("Successfully deleted the data item for the app.").append(n);
        // String.valueOf prints "null" if the result Integer is null, rather than throwing.
        LogUtil.debug("InstalledAppsHandler", "Successfully deleted the data item for the app." + String.valueOf(n));
    }
}
