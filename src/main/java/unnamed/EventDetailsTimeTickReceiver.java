/*
 * On each time tick, logs and then queues a named refresh of the event details screen on the given
 * executor. The controller is held only through a weak reference.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class EventDetailsTimeTickReceiver extends BroadcastReceiver {
    /**
     * Weak, so the receiver does not keep the controller alive after the screen goes away.
     */
    public final WeakReference controllerRef;
    private final Executor executor;

    public EventDetailsTimeTickReceiver(EventDetailsController eventDetailsController, Executor executor) {
        this.controllerRef = new WeakReference(eventDetailsController);
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.debug("EventDetailsActivity", "Received time tick. Refreshing UI.");
        this.executor.execute(new NamedRunnable("EventDetailsControllerRefreshUi", new DispatchRunnable5(this, 17)));
    }
}
