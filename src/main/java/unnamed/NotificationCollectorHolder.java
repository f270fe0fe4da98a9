/*
 * Keeps the current collector service, a connected flag and an intent behind one lock object. It
 * fans each state change out to a list of listeners as ControllerAction commands. Setting a
 * collector and changing the connection both store the new state and then dispatch while still
 * holding the lock, so listeners see changes in the order they were made. TAG pairs a factory that
 * builds a fresh holder with the name "NotifListenerService".
 */
package unnamed;

import android.content.Intent;

import com.google.android.clockwork.stream.NotificationCollectorService;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Holds the current listener service and forwards its state changes to registered controllers.
public final class NotificationCollectorHolder
{
    public static final SingletonProvider TAG;
    /**
     * A copy-on-write list, so listeners can be added or removed while dispatch iterates over a
     * snapshot.
     */
    public final List callbacks;
    public NotificationCollectorService collector;
    public boolean connected;
    public Intent intent;
    public final Object lock;

    static {
        TAG = new SingletonProvider(context -> new NotificationCollectorHolder(), "NotifListenerService");
    }

    public NotificationCollectorHolder() {
        this.lock = new Object();
        this.callbacks = new CopyOnWriteArrayList();
        this.connected = false;
    }

    /**
     * Holds the lock while every listener runs, in list order and on the caller's thread.
     * setCollector and setConnected call this while already holding the lock, which works because
     * Java monitors are reentrant.
     */
    public final void dispatch(final ControllerAction action) {
        synchronized (this.lock) {
            final Iterator iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                action.apply((StreamBackendServiceListener)iterator.next());
            }
        }
    }

    public final void setCollector(final NotificationCollectorService collector) {
        synchronized (this.lock) {
            this.collector = collector;
            // Any stored intent is dropped whenever the collector changes, including when it is
            // set to null.
            this.intent = null;
            if (collector == null) {
                this.dispatch(ListenerStateChange.DESTROY);
            }
            else {
                // A non-null collector is announced with action type 4, which passes the service
                // to each listener's K method.
                this.dispatch(new NotificationListenerAction(collector, 4));
            }
        }
    }

    public final void setConnected(final boolean connected) {
        synchronized (this.lock) {
            this.connected = connected;
            this.dispatch(connected ? ListenerStateChange.CONNECT : ListenerStateChange.DISCONNECT);
        }
    }
}
