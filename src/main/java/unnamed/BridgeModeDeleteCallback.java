/*
 * Future callback that only logs the outcome of deleting a package's bridge-mode DataItem: a debug
 * line on success, and an error with the throwable on failure.
 */
package unnamed;

import java.util.concurrent.Future;

public final class BridgeModeDeleteCallback extends NamedFutureCallback {
    /**
     * Read only for log text, where String.valueOf turns a null into "null".
     */
    final String packageName;

    public BridgeModeDeleteCallback(Future future, String packageName) {
        super("BridgeModeWriter#updateBridgeModeOnAppRemoved", future);
        this.packageName = packageName;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        LogUtil.debug("BridgeModeWriter", "Successfully deleted DataItem for package: ".concat(String.valueOf(this.packageName)));
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("BridgeModeWriter", th, "Unable to delete DataItem (after 10 retries) for package: ".concat(String.valueOf(this.packageName)));
    }
}
