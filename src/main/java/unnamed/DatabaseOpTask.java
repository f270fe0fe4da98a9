/*
 * Applies one stream change event. It first makes sure the event's revision lies within a block
 * reserved in SharedPreferences. It then passes the event to the listener, clears and dispatches
 * it, and freezes its change sets. Finally it records the revision as the last committed one and
 * hands the event to every registered StreamModelAware and to the fallback. A failed reservation
 * clears running on the shared QueueState, so every later task returns at once.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DatabaseOpTask extends NamedRunnable {
	final QueueState queue;
	final StreamModel event;
	final Callback2 listener;

	public DatabaseOpTask(QueueState queue, StreamModel event, Callback2 listener) {
		super("StreamDBQueue.DatabaseExecutor#executeOp");

		this.queue = queue;
		this.event = event;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Once running is false, for example after an interrupted reservation, this op and all
		// later ones are skipped.
		if (!this.queue.running) {
			return;
		}

		StreamDBQueue svc = this.queue.owner;
		long revision = ((RevisionEvent) this.event).revisionNumber;
		long lastClaimed = svc.lastClaimedRevision;

		// Example: with lastClaimed 1000, revision 1001 reserves up to 2000, and revisions 1002 to
		// 2000 then pass without touching storage.
		if (revision > lastClaimed) {
			// Reserve the next block of revisions in storage before handing any of them out.
			long newLastClaimed = lastClaimed + 1000L;
			try {
				// commit() writes synchronously and returns false on failure, so the loop retries
				// every second. lastClaimedRevision moves only after storage accepts the new
				// value.
				while (!svc.prefs.edit().putLong("last_claimed_revision", newLastClaimed).commit()) {
					LogUtil.warn(
							"StreamDBQueue",
							TimerEvent.wrapLong(newLastClaimed,
									"Failed to commit latest allocated revision # (",
									") to storage. Retrying."));
					Thread.sleep(1000L);
				}
				svc.lastClaimedRevision = newLastClaimed;
			} catch (InterruptedException e) {
				// An interrupt during the retry loop abandons this event before any listener sees
				// it.
				LogUtil.error("StreamDBQueue",
						"Failed to claim revision "
								+ ((RevisionEvent) this.event).revisionNumber
								+ "; shutting down stream");
				this.queue.running = false;
				return;
			}
		}

		this.listener.accept(this.event);
		this.event.clear();
		this.queue.owner.dispatch(this.event);
		RevisionEvent revisionEvent = (RevisionEvent) this.event;
		// Freezing requires the ordered top items. Each change set becomes an immutable copy once
		// (the getters hand them out as ImmutableSets once frozen), and frozen prevents repeating
		// that on later runs. The hidden set stays mutable; the getters only copy from it.
		if (!revisionEvent.frozen) {
			if (revisionEvent.topItemList == null) {
				throw new IllegalStateException("Attempted to freeze watch event without ordered items set");
			}
			revisionEvent.clear();
			revisionEvent.newItems = ImmutableSet.copyOf(revisionEvent.newItems);
			revisionEvent.dismissedItems = ImmutableSet.copyOf(revisionEvent.dismissedItems);
			revisionEvent.updatedItems = ImmutableSet.copyOf(revisionEvent.updatedItems);
			revisionEvent.removedItems = ImmutableSet.copyOf(revisionEvent.removedItems);
			revisionEvent.removedIds = ImmutableSet.copyOf(revisionEvent.removedIds);
			revisionEvent.updatedTopItems = ImmutableSet.copyOf(revisionEvent.updatedTopItems);
			revisionEvent.newlyUnmarked = ImmutableSet.copyOf(revisionEvent.newlyUnmarked);
			revisionEvent.newlyMarked = ImmutableSet.copyOf(revisionEvent.newlyMarked);
			revisionEvent.newTopItems = ImmutableSet.copyOf(revisionEvent.newTopItems);
			revisionEvent.frozen = true;
		}
		// This is set before the listeners run, so a listener reading lastCommittedRevision sees
		// this event's revision.
		this.queue.lastCommittedRevision = ((RevisionEvent) this.event).revisionNumber;
		for (StreamModelAware aware : (CopyOnWriteArraySet<StreamModelAware>) queue.owner.listeners) {
			aware.attachModel(this.event);
		}
		StreamModelAware fallbackListener = queue.owner.fallbackListener;
		if (fallbackListener != null) {
			fallbackListener.attachModel(this.event);
		}
	}
}
