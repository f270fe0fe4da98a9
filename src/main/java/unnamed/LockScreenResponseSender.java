/*
 * Reports the result of sending a lock screen response to the companion. Success writes a verbose
 * log line and failure logs the throwable as an error; neither path changes any state.
 */
package unnamed;

import java.util.concurrent.Future;

final class LockScreenResponseSender extends NamedFutureCallback {
    @Override
    public final void onSuccess(Object result) {
        byte[] response = (byte[]) result;
        LogUtil.verbose("LockScreenChangeRcvr", "Response sent successfully.");
    }

    public LockScreenResponseSender(Future future) {
        super("LockScreenChangeRcvr.sendResponseToCompanion", future);
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("LockScreenChangeRcvr", th, "Error sending lock screen set type to companion.");
    }
}
