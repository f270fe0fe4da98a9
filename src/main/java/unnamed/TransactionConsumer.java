/*
 * Runs one reminders request against the service handed to accept. It treats the service as a
 * HeadlessArpBackendProxy and executes the request with a ReplyHandle tied to the owner, request
 * id, reply messenger and timer event. If the request throws, an error metric is logged and the
 * owner still sends a reply for that request id, so the caller is answered either way.
 */
package unnamed;

import com.google.android.libraries.performance.primes.TimerEvent;

import android.os.Messenger;


import java.util.function.Consumer;

public final class TransactionConsumer implements Consumer {

    public final AgsaReminderBackend owner;
    public final RpcCall request;
    public final int requestId;
    public final Messenger replyTo;
    public final TimerEvent callback;

    public TransactionConsumer(AgsaReminderBackend owner,
                        RpcCall request, int requestId,
                        Messenger replyTo, TimerEvent callback) {
        this.owner = owner;
        this.request = request;
        this.requestId = requestId;
        this.replyTo = replyTo;
        this.callback = callback;
    }

    @Override
    public final void accept(Object service) {
        AgsaReminderBackend owner = this.owner;
        RpcCall request = this.request;
        int requestId = this.requestId;
        Messenger replyTo = this.replyTo;
        TimerEvent callback = this.callback;
        // The cast is outside the try, so a service of another type throws instead of producing
        // the error reply.
        HeadlessArpBackendProxy headlessArpBackendProxy = (HeadlessArpBackendProxy) service;
        try {
            // Run the request
            request.execute
                    (headlessArpBackendProxy, new ReplyHandle(owner, requestId,
                            replyTo, callback));
        } catch (Exception e) {
            ((SyncManager) owner.metrics.get()).logEvent
                    (WearEventCode.WEAR_REMINDERS_AGSA_SERVICE_ERROR);
            // The fallback reply is built from requestId and code 10 and sent to the same replyTo
            // and callback that the ReplyHandle was given.
            owner.sendReply(AgsaReminderBackend.obtainMessage(requestId, 10),
                    replyTo, callback);
        }
    }

    /**
     * Uses the default composition: this consumer runs first, then the given one.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
