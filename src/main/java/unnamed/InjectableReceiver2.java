/*
 * A volatile flag checked twice, before and inside a lock, lets the Hilt-generated component
 * inject this receiver only once, even when broadcasts arrive on several threads; onReceive runs
 * inject before anything else.
 */
package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.Context;
import android.content.Intent;

/**
 * Base receiver that injects its dependencies on the first received broadcast.
 */
class InjectableReceiver2 extends BaseBroadcastReceiver {
    private volatile boolean injected = false;
    private final Object lock = new Object();

    protected final void inject(Context context) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((RemoteActionReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectRemoteActionReceiver((RemoteActionReceiver) this);
                    // The flag is set after injection succeeds, so a throwing inject leaves it
                    // false and the next broadcast tries again.
                    this.injected = true;
                }
            }
        }
    }

    public InjectableReceiver2() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
