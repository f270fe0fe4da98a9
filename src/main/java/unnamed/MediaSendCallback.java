/*
 * Logs the outcome of the named message-send future: the integer result as a message id on
 * success, or the throwable with a warning on failure.
 */
package unnamed;

import java.util.concurrent.Future;

final class MediaSendCallback extends NamedFutureCallback {
    @Override
    public final void onSuccess(Object result) {
        // The result must be an Integer, or the cast throws ClassCastException.
        Integer r = (Integer)result;
        new StringBuilder().append("Sent message with id: ").append(r);
        LogUtil.info("MediaReceiver", "Sent message with id: " + r);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        LogUtil.warnWithThrowable("MediaReceiver", throwable, "Failed to send message");
    }

    public MediaSendCallback(Future future) {
        super("MediaReceiversendMessage", future);
    }
}
