/*
 * Keeps the FlagChangeListeners in a copy-on-write list, so it can be iterated while listeners are
 * added, next to an executor provider taken from ExecutorManager.flags. The per-context singleton
 * is reached through the LOGGER provider, and createTask wraps one listener in a runnable that
 * calls it.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwRunnable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.google.common.base.Preconditions;

public final class PhenotypeFlagListenerRegistry {
	public final ExecutorProvider phenotypeClient;
	public final List listeners;

	public static final SingletonProvider LOGGER =
			new SingletonProvider(context -> new PhenotypeFlagListenerRegistry((ExecutorProvider) ExecutorManager.flags.get()), "PhenotypeFlagListenerRegistry");

    public PhenotypeFlagListenerRegistry(ExecutorProvider phenotypeClientInitializerShim) {
        this.listeners = new CopyOnWriteArrayList();
        this.phenotypeClient = phenotypeClientInitializerShim;
    }

	public static NamedRunnable createTask(FlagChangeListener listener) {
		return new NotifyFlagListenerTask(listener);
	}

	public final void register(FlagChangeListener listener) {
		List listeners = this.listeners;
		// Null listeners are rejected; adding the same listener twice keeps two entries.
		Preconditions.checkNotNull(listener);
		listeners.add(listener);
	}
}
