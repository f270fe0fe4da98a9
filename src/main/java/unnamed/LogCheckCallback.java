/*
 * Future callback that logs any failure with its fixed message under the
 * ComplicationProvidersModule tag and discards success results.
 */
package unnamed;

import java.util.concurrent.Future;

final class LogCheckCallback extends NamedFutureCallback {
    final String message;

    public LogCheckCallback(Future future, String message) {
        super("LogCheck", future);
        this.message = message;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        LogUtil.errorWithThrowable("ComplicationProvidersModule", throwable, this.message);
    }

    @Override
    public final void onSuccess(Object result) {
    }
}
