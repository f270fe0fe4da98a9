/*
 * Broadcast receiver that, on each time tick, logs and then queues a named agenda UI refresh on
 * the given executor instead of doing the work inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class AgendaTimeTickReceiver extends BroadcastReceiver {
    /**
     * Weak, so a registered receiver does not keep the controller alive after its screen is gone.
     */
    public final WeakReference controllerRef;
    private final Executor executor;

    public AgendaTimeTickReceiver(AgendaController agendaController, Executor executor) {
        this.controllerRef = new WeakReference(agendaController);
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.debug("EventListActivity", "Received time tick. Refreshing UI.");
        this.executor.execute(new NamedRunnable("AgendaControllerRefreshUi", new DispatchRunnable5(this, 18)));
    }
}
