/*
 * Wraps another response callback so that a companion RPC trace ends once the response has been
 * sent. The reply itself is built and sent entirely by the wrapped callback; the Messenger given
 * to super is not used in this class.
 */
package unnamed;

import android.os.Messenger;
import com.google.android.gms.wearable.DataMap;

final class TrackingResponseCallback extends ReminderRpcCallback {
    final ReminderRpcCallback delegate;
    final TraceToken token;

    public TrackingResponseCallback(Messenger messenger, ReminderRpcCallback delegate, TraceToken token) {
        super(messenger);
        this.delegate = delegate;
        this.token = token;
    }

    @Override // unnamed.ReminderRpcCallback
    protected final void sendResponse(int resultCode, DataMap result) {
        this.delegate.sendResponse(resultCode, result);
        // The trace ends only after the delegate returns. If the delegate throws, the trace is
        // left open.
        Tracer.getInstance().end(this.token, StartupTraceNames.remindersCompanionRpc);
    }
}
