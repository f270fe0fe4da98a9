/*
 * A Handler that starts paused and holds back delivered messages until unpause is called. While
 * paused, dispatchMessage stores a copy of each message in a FIFO queue guarded by lock; unpause
 * clears the flag and replays the queue through the base Handler's dispatch in arrival order,
 * stopping early if paused is set again. Only unpauseCallback, matched by identity, bypasses the
 * queue while paused. toString lists the pending messages and the underlying handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.Queue;

public final class PausableHandler extends Handler {

    public volatile boolean paused;
    public final Runnable unpauseCallback;
    private final Object lock;
    private final Queue pendingMessages;


    public PausableHandler() {
        this(Looper.myLooper(), null);
    }

    public PausableHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        this.lock = new Object();
        this.pendingMessages = new ArrayDeque();
        // Paused from construction, so every message is queued until the first unpause.
        this.paused = true;
        this.unpauseCallback = new CheckOffBodyTimeoutTask(this, 7);
    }

    public final void unpause() {
        this.paused = false;
        Object lock = this.lock;
        synchronized(lock) {
            // Rechecking paused on each pass lets a replayed message pause the handler again and
            // leave the rest queued.
            while (!this.pendingMessages.isEmpty() && !this.paused) {
                Message message = (Message) this.pendingMessages.remove();
                // Calls the base dispatch directly, since this class's override would queue the
                // message again if paused; it runs on the unpausing thread with the lock held.
                super.dispatchMessage(message);
            }
        }
    }

    @Override
    public final void dispatchMessage(Message message) {
        // While paused, every message except the unpause callback is queued as a copy.
        if (this.paused) {
            Runnable cb = message.getCallback();
            if (cb != this.unpauseCallback) {
                // A copy is queued because the looper recycles the original Message once
                // dispatchMessage returns.
                Message messageCopy = Message.obtain(message);
                Object lock = this.lock;
                synchronized(lock) {
                    this.pendingMessages.add(messageCopy);
                }
                return;
            }

        }
        super.dispatchMessage(message);
    }

    @Override
    public final String toString() {
        StringWriter writer = new StringWriter();
        IndentingPrinter ipw = new IndentingPrinter(writer);
        ipw.println("PausableHandler");
        ipw.increaseIndent();
        Object lock = this.lock;
        // Held so the queue cannot change while it is counted and listed.
        synchronized(lock) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Messages pending for unpause: ");
            int size = this.pendingMessages.size();
            stringBuilder.append(size);
            ipw.println(stringBuilder.toString());
            ipw.increaseIndent();

            Queue iterator = this.pendingMessages;
            for (Object k : iterator) {
                Message it = (Message) k;
                ipw.println(it.toString());
            }

            ipw.decreaseIndent();
            ipw.println("Underlying handler:");
            ipw.increaseIndent();
            String handlerStr = super.toString();
            ipw.println(handlerStr);
            ipw.decreaseIndent();
        }

        ipw.decreaseIndent();
        String string = writer.toString();
        return string;
    }
}
