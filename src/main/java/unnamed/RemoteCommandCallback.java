/*
 * Receives the result of one AMS remote command sent by sendCommand and releases the publisher's
 * single in-flight slot.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.ResultCallback;

import com.google.android.gms.common.api.Status;

public final class RemoteCommandCallback implements ResultCallback {
    public final byte command;
    public final MediaControlsPublisher publisher;

    public RemoteCommandCallback(MediaControlsPublisher mediaControlsPublisher, byte command) {
        this.publisher = mediaControlsPublisher;
        this.command = command;
    }

    @Override
    public final void onResult(Result result) {
        MediaControlsPublisher publisher = this.publisher;
        byte commandCode = this.command;
        Status status = (Status) result;
        // Decremented before the status check, so a failed command also lets sendCommand accept
        // the next one.
        publisher.outstandingRequests.decrementAndGet();
        if (!status.isSuccess()) {
            // A failure is only logged with the command byte; the command is not retried.
            LogUtil.warn("AmsMediaListener", TimerEvent.appendInt(commandCode, "Unable to send remote command ID: "));
        }
    }
}
