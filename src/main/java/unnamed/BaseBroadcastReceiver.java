package unnamed;

import android.content.BroadcastReceiver;

/**
 * Base of the receivers that inject their dependencies on their first broadcast: subclasses
 * check injected, take injectionLock, check again, inject and set injected.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectionLock = new Object();
}
