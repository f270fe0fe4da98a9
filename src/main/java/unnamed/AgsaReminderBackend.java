/*
 * Routes reminder requests from a Messenger caller to a headless backend proxy and times each one
 * with Primes. getReminders, archiveReminder and snoozeReminder each wrap their arguments in an
 * RpcCall and hand it to dispatch with a reply code (1, 2 or 5). dispatch starts a timer, wraps
 * the call in a TransactionConsumer, and either runs it against the router's current proxy or
 * queues it until one exists. sendReply sends a finished reply and stops the timer started for
 * that request. openGsa and openCompanion skip all of this and go straight to the delegate.
 */
package unnamed;

import com.google.android.libraries.performance.primes.Primes;

import com.google.android.libraries.performance.primes.TimerEvent;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.function.Consumer;

public final class AgsaReminderBackend implements ReminderRpc {
    private final DependencyBundle state;
    public final ReminderRpc delegate;
    public final Provider2 metrics;

    /**
     * Builds a reply whose what is the request's reply code and whose arg1 carries the error; arg2
     * is always -1, the same layout the other reply builders use.
     */
    public static Message obtainMessage(int what, int error) {
        return Message.obtain(null, what, error, -1);
    }

    public AgsaReminderBackend(DependencyBundle state, ReminderRpc delegate, Provider2 metrics) {
        this.state = state;
        this.delegate = delegate;
        this.metrics = metrics;
    }

    /**
     * The timer token travels inside the consumer, so whichever path later replies can stop the
     * timing of this request.
     */
    private final void dispatch(Messenger replyTo, int what, RpcCall call) {
        TimerEvent token = Primes.get().startTimer();
        DependencyBundle bundle = this.state;
        Consumer txn = new TransactionConsumer(this, call, what, replyTo, token);
        // The bundle's first slot is cast to the request router and its second slot to the
        // provider of the SyncManager used for event logging.
        Object obj = bundle.first;
        Object obj2 = bundle.second;
        RequestRouter router = (RequestRouter) obj;
        HeadlessArpBackendProxy proxy = router.lastState;
        // Without a connected backend the request waits in the queue.
        if (proxy == null) {
            SyncManager metrics = (SyncManager) ((Provider2) obj2).get();
            WearEventCode event = WearEventCode.WEAR_REMINDERS_AGSA_ACTION_QUEUED;
            // The queued case is recorded as an event before the consumer is parked, so every
            // deferred request leaves a trace.
            metrics.unregister(event);
            router.pendingRequests.add(txn);
            return;
        }
        // With a proxy present the request runs at once, on the calling thread.
        txn.accept(proxy);
    }

    /**
     * A RemoteException only logs and records a service error, so a failed send never reaches the
     * caller of this method.
     */
    public final void sendReply(Message reply, Messenger replyTo, TimerEvent token) {
        try {
            replyTo.send(reply);
        } catch (RemoteException e) {
            LogUtil.error("AgsaReminderBackend", "Unable to send response to caller");
            ((SyncManager) this.metrics.get()).unregister(WearEventCode.WEAR_REMINDERS_AGSA_SERVICE_ERROR);
        } finally {
            // Stopping the timer in finally ends it on success and on a failed send alike.
            Primes.get().stopTimer(token, StartupTraceNames.remindersAgsaRequest.name);
        }
    }

    @Override // unnamed.ReminderRpc
    public final void getReminders(Messenger replyTo, byte[] data) {
        // Reply code 1 pairs with getReminders; code 2 goes with archive and code 5 with snooze.
        // RpcStringCall kind 1 archives and kind 0 snoozes.
        dispatch(replyTo, 1, new RemoteCallRequest(this, replyTo, data));
    }

    @Override // unnamed.ReminderRpc
    public final void archiveReminder(Messenger replyTo, String tag) {
        dispatch(replyTo, 2, new RpcStringCall(tag, 1));
    }

    @Override // unnamed.ReminderRpc
    public final void snoozeReminder(Messenger replyTo, String tag) {
        dispatch(replyTo, 5, new RpcStringCall(tag, 0));
    }

    @Override // unnamed.ReminderRpc
    public final void openGsa(Messenger replyTo) {
        // These two requests are neither timed nor queued; whatever the delegate does applies as
        // is.
        this.delegate.openGsa(replyTo);
    }

    @Override // unnamed.ReminderRpc
    public final void openCompanion(Messenger replyTo) {
        this.delegate.openCompanion(replyTo);
    }
}
