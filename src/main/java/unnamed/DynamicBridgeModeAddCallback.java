/*
 * Future callback that only logs the outcome of adding a package's dynamic bridge-mode DataItem: a
 * debug line on success, and an error with the throwable on failure.
 */
package unnamed;

import java.util.concurrent.Future;

public final class DynamicBridgeModeAddCallback extends NamedFutureCallback {
    /**
     * Read only for log text, where String.valueOf turns a null into "null".
     */
    final String packageName;

    public DynamicBridgeModeAddCallback(Future future, String packageName) {
        super("BridgeModeWriter#writeDynamicBridgeModeAndExcludedTagsToDataItem", future);
        this.packageName = packageName;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        LogUtil.debug("BridgeModeWriter", "Successfully added dynamic DataItem for package: ".concat(String.valueOf(this.packageName)));
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("BridgeModeWriter", th, "Unable to add dynamic DataItem (after 10 retries) for package: ".concat(String.valueOf(this.packageName)));
    }
}
