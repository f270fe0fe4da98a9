/*
 * Future callback that only logs the outcome of updating a package's bridge-mode DataItem: a debug
 * line on success, and an error with the throwable on failure.
 */
package unnamed;

import java.util.concurrent.Future;

final class BridgeModeUpdateCallback extends NamedFutureCallback {
    /**
     * Read only for log text, where String.valueOf turns a null into "null".
     */
    final String packageName;

    public BridgeModeUpdateCallback(Future future, String packageName) {
        super("BridgeModeWriter#updateBridgeModeOnAppAddedOrChanged", future);
        this.packageName = packageName;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        LogUtil.debug("BridgeModeWriter", "Successfully updated DataItem for package: ".concat(String.valueOf(this.packageName)));
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("BridgeModeWriter", th, "Unable to update DataItem (after 10 retries) for package: ".concat(String.valueOf(this.packageName)));
    }
}
