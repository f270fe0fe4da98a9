package unnamed;

import android.os.Messenger;


import java.util.function.Consumer;

/**
 * Called with the bound service proxy. It runs the queued request with a session tied to
 * requestId, replyTo and callback.
 */
public final class TransactionConsumer implements Consumer {

    public final AgsaReminderBackend owner;
    public final ServiceCall request;
    public final int requestId;
    public final Messenger replyTo;
    public final ReplyHandler callback;

    public TransactionConsumer(AgsaReminderBackend owner,
                        ServiceCall request, int requestId,
                        Messenger replyTo, ReplyHandler callback) {
        this.owner = owner;
        this.request = request;
        this.requestId = requestId;
        this.replyTo = replyTo;
        this.callback = callback;
    }

    @Override
    public final void accept(Object service) {
        AgsaReminderBackend owner = this.owner;
        ServiceCall request = this.request;
        int requestId = this.requestId;
        Messenger replyTo = this.replyTo;
        ReplyHandler callback = this.callback;
        HeadlessArpBackendProxy headlessArpBackendProxy = (HeadlessArpBackendProxy) service;
        try {
            // Run the request
            request.execute
                    (headlessArpBackendProxy, new Session2BackgroundVoiceInteractionService(owner, requestId,
                            replyTo, callback));
        } catch (Exception e) {
            ((SyncManager) owner.metrics.get()).logEvent
                    (WearEventCode.WEAR_REMINDERS_AGSA_SERVICE_ERROR);
            owner.sendReply(AgsaReminderBackend.obtainMessage(requestId, 10),
                    replyTo, callback);
        }
    }

    public final Consumer andThen(Consumer consumer) {
        // Uses the desugared default andThen: this consumer runs first, then the given one.
        return Consumer.super.andThen(consumer);
    }
}
