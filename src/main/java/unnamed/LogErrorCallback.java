package unnamed;

import java.util.concurrent.Future;
import com.google.common.util.concurrent.FutureCallback;

/** A callback that can be registered with a future to log an error message. */
final class LogErrorCallback extends NamedFutureCallback {
    final String errorMessage;

    public LogErrorCallback(Future<?> future, String errorMessage) {
        // The first argument is the label identifying this callback.
        super("WatchFaceNotifier#LogError", future);
        this.errorMessage = errorMessage;
    }

    @Override
    public final void onFailure(Throwable t) {
        LogUtil.errorWithThrowable("WatchFaceNotifier", t, errorMessage);
    }

    /**
     * Success needs no action. Only failures are logged.
     */
    @Override
    public final void onSuccess(Object input) {
    }
}
