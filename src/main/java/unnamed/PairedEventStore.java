/*
 * Holds three thread-safe counting multisets and a read-write lock, plus a helper that adds a
 * count for a pair key.
 */
package unnamed;

import android.util.Pair;

import com.google.common.collect.ConcurrentHashMultiset;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import com.google.common.base.Preconditions;

final class PairedEventStore implements ApiEventListener {
	public final ConcurrentHashMultiset primary = ConcurrentHashMultiset.create();
	public final ConcurrentHashMultiset secondary = ConcurrentHashMultiset.create();
	public final ConcurrentHashMultiset tertiary = ConcurrentHashMultiset.create();
	public final ReadWriteLock lock = new ReentrantReadWriteLock();

	public PairedEventStore() {
	}

	@Override
	public final void onMessageEvent(ConsentTargetHandle target, int sequence,
			int id, Envelope4 payload) {
		throw null;
	}

	@Override
	public final void onItemEvent(ConsentTarget event, Envelope4 unused, int status) {
		throw null;
	}

	@Override
	public final void onTimingEvent(WearTimer timer, long duration) {
		throw null;
	}

	/**
	 * The first element must be non-null, while the second may be null. The pair is counted delta
	 * times, so repeated equal pairs accumulate; a negative delta makes the multiset throw
	 * IllegalArgumentException.
	 */
	public static void addPair(ConcurrentHashMultiset queue, Object first, Object second, int delta) {
		Object key = Pair.create(Preconditions.checkNotNull(first), second);
		queue.add(key, delta);
	}
}
