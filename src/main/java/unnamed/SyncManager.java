/*
 * Base type for the event and sync operations that ApplicationSyncManager forwards to. One shared
 * instance is published through the volatile INSTANCE field. getInstance returns it after checking
 * that both the context and the instance are non-null. Listeners live in a copy-on-write list, so
 * notifyListeners can iterate while others add or remove entries.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import com.google.common.base.Preconditions;

public abstract class SyncManager {
    /**
     * Being volatile means a value set on one thread is visible to getInstance on any other.
     */
    public static volatile SyncManager INSTANCE;
    private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static SyncManager getInstance(Context context) {
        Preconditions.checkNotNull(context);
        SyncManager manager = INSTANCE;
        Preconditions.checkNotNull(manager);
        return manager;
    }

    public abstract TimerStopper createTimer(WearTimer wearTimer);

    public abstract void dispatchEvent(ConsentTargetHandle handle, int eventType);

    public abstract void dispatchEventWithData(ConsentTargetHandle handle, int eventType, Envelope4 data);

    public abstract void flush();

    public abstract boolean isActive();

    public abstract void register(DiagnosticEvent event);

    public abstract void removeEntry(CwSettingsBuilder components);

    public abstract void sendEvent(CwSettingsBuilder components, int eventType);

    public abstract void unregister(ConsentTarget target);

    /** Counts one occurrence of the event: unregister(target) under the name most callers use. */
    public final void logEvent(ConsentTarget target) {
        unregister(target);
    }

    public abstract void updateEntry(ConsentTarget target, Envelope4 envelope);

    public final void notifyListeners() {
        // The iterator walks a snapshot of the list, so a listener added during notification is
        // not called in this round.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((ActionCallback) it.next()).onAction();
        }
    }
}
