/*
 * Carries what is needed to answer one request: the backend that sends replies, the reply code,
 * the caller's Messenger and the timer token. Each of the three deliver methods ends in the
 * backend's sendReply, which also stops the request's timer.
 */
package unnamed;

import com.google.android.libraries.performance.primes.TimerEvent;

import android.os.Message;
import android.os.Messenger;

public final class ReplyHandle {
    final AgsaReminderBackend owner;
    public final int what;
    final Messenger replyTo;
    final TimerEvent token;

    public final void deliver(Message reply) {
        this.owner.sendReply(reply, this.replyTo, this.token);
    }

    /**
     * Records an error event before replying, then sends the error value in arg1 under this
     * request's reply code.
     */
    public final void deliverError(int err) {
        ((SyncManager) this.owner.metrics.get()).unregister(WearEventCode.WEAR_REMINDERS_ARP_ERROR);
        deliver(AgsaReminderBackend.obtainMessage(this.what, err));
    }

    public ReplyHandle(AgsaReminderBackend owner, int what, Messenger replyTo, TimerEvent token) {
        this.owner = owner;
        this.what = what;
        this.replyTo = replyTo;
        this.token = token;
    }

    /**
     * A result code of 0 with no payload; this reply is built exactly as obtainMessage(what, 0)
     * would build it.
     */
    public final void deliverEmpty() {
        deliver(Message.obtain(null, this.what, 0, -1));
    }
}
