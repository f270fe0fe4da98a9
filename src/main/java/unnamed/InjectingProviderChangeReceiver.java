/*
 * Broadcast receiver base that injects its CalendarProviderChangeEventReceiver subclass through
 * Hilt the first time onReceive runs. Double-checked locking on a volatile flag makes injection
 * happen once, even across threads.
 */
package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.experiences.calendar.CalendarProviderChangeEventReceiver;

public class InjectingProviderChangeReceiver extends BroadcastReceiver {
    private final Object lock = new Object();
    private volatile boolean registered = false;

    public final void injectOnce(Context context) {
        if (!this.registered) {
            synchronized (this.lock) {
                if (!this.registered) {
                    ((CalendarProviderChangeInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((CalendarProviderChangeEventReceiver) this);
                    // Set only after injection returns, so an injection that throws is tried again
                    // on the next broadcast.
                    this.registered = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        injectOnce(context);
    }
}
