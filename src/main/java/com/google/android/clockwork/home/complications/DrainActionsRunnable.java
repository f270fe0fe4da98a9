/*
 * Runs on the background executor to send queued provider actions to the connected provider, then
 * releases the binding once nothing is left to do.
 */
package com.google.android.clockwork.home.complications;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

final class DrainActionsRunnable extends AbstractCwRunnable {
    private final ProviderConnectionManager manager;

    DrainActionsRunnable(ProviderConnectionManager manager, String name) {
        super(name);
        this.manager = manager;
    }

    @Override
    public final void run() {

        // Each pass sends at most the head action under the manager's lock; a successful send
        // removes it and loops, while an empty queue, a lost connection or a failed send ends the
        // drain with that action still queued.
        while (true) {
            synchronized (this.manager.lock) {
                if (!this.manager.pendingActions.isEmpty() &&
                        this.manager.serviceBinder.isConnected()) {
                    ProviderConnectionManager$ServiceBinder$ProviderAction action =
                            (ProviderConnectionManager$ServiceBinder$ProviderAction) this.manager.pendingActions.peek();
                    if (this.manager.serviceBinder.doProviderAction(action)) {
                        this.manager.pendingActions.remove();
                        continue;
                    }
                }
            }

            // Called outside the lock; it unbinds only when both the queue and the update-callback
            // map are empty, so a failed action left queued keeps the binding.
            this.manager.unbindIfNothingInProgress();
            return;
        }
    }
}
