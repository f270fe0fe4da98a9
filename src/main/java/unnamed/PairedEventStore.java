package unnamed;

import android.util.Pair;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import com.google.common.base.Preconditions;

/**
 * Event listener that holds three event queues and a shared read-write lock.
 */
final class PairedEventStore implements ApiEventListener {
	public final EventQueue primary = Queues.create();
	public final EventQueue secondary = Queues.create();
	public final EventQueue tertiary = Queues.create();
	public final ReadWriteLock lock = new ReentrantReadWriteLock();

	public PairedEventStore() {
	}

	@Override
	public final void onMessageEvent(ConsentTargetHandle target, int sequence,
			int id, ItemEvent payload) {
		throw null;
	}

	@Override
	public final void onItemEvent(ConsentTarget event, ItemEvent unused, int status) {
		throw null;
	}

	@Override
	public final void onTimingEvent(WearTimer timer, long duration) {
		throw null;
	}

	/**
	 * Adds the (first, second) pair to the queue as a key with delta. first must be non-null;
	 * second may be null.
	 */
	public static void addPair(EventQueue queue, Object first, Object second, int delta) {
		Object key = Pair.create(Preconditions.checkNotNull(first), second);
		queue.add(key, delta);
	}
}
