/*
 * Subscribes a consumer to the registry held in source. The consumer is wrapped in a
 * CallbackObserver and linked to the registry through a SubjectSubscription. That subscription is
 * set as the observer's disposable and then added to the registry's subscriber array. If the
 * registry has already terminated, the observer gets the registry's stored error instead. The
 * constructors only fill source, and subscribe casts it to SubscriberRegistry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Members of Publisher that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class PublisherOrphans {
	public final Object source;

	public final PublisherIterator createIterator() {
		return new PublisherIterator(this);
	}

	public PublisherOrphans(byte[] a) {
		this.source = SourceFactory.create();
	}

	public PublisherOrphans(ErrorHelper a) {
		this.source = a;
	}

	public final void subscribe(EventSubscriber consumer) {
		Intrinsics.checkNotNull(consumer, "subscriber");
		Object obj = this.source;
		SubscriberAction action = new SubscriberAction(consumer, null);
		CallbackObserver disposable = new CallbackObserver(action);
		TaskScheduler schedulers = ByteUtil.ioScheduler;
		try {
			boolean success;

			SubjectSubscription parent
				= new SubjectSubscription(disposable, (SubscriberRegistry) obj);
			// When the subscription cannot be set as the observer's disposable, it is unlinked
			// from the registry. Unless the observer was already disposed, a
			// DisposableSetException is also reported through ByteUtil.onError.
			success = AnimatorResources.setIfAbsent(disposable, parent);
			if (!success) {
				SubscriberRegistry test = (SubscriberRegistry) parent.getAndSet(null);

				if (test != null) {
					test.remove(parent);
				}

				Object prev = disposable.get();

				if (!(prev == DisposableState.DISPOSED)) {
					DisposableSetException thr = new DisposableSetException("Disposable already set!");
					ByteUtil.onError(thr);
				}
			}
			// add the subscription to the registry, or deliver the stored error once it has terminated
			do {
				SubjectSubscription[] old = (SubjectSubscription[]) ((SubscriberRegistry) obj).subscribers.get();
				if (old == SubscriberRegistry.TERMINATED) {
					Throwable ex = ((SubscriberRegistry) obj).error;
					disposable.onError(ex);
					return;
				} else {
					// Copy-on-write: with two subscribers the new array has three slots and parent
					// goes in slot 2. If another thread replaced the array meanwhile, the
					// compare-and-set fails and the loop retries with the fresh array.
					int length = old.length;
					SubjectSubscription[] replacement = new SubjectSubscription[length + 1];
					System.arraycopy(old, 0, replacement, 0, length);
					replacement[length] = parent;
					if (AnimatorResources.compareAndSetLoop(
						((SubscriberRegistry) obj).subscribers,
						old,
						replacement)) {
						// A subscription whose link was cleared while it was being added is taken
						// out again, so it does not stay in the array.
						if (parent.get() == null) {
							((SubscriberRegistry) obj).remove(parent);
							break;
						}
						break;
					}
				}
			} while (true);
			return;
		} catch (NullPointerException NPE) {
			throw NPE;
		} catch (Throwable throwable) {
			// Other failures pass through ErrorHelper.throwIfFatal and are then rethrown as a
			// NullPointerException carrying them as cause.
			ErrorHelper.throwIfFatal(throwable);
			NullPointerException NPE
				= new NullPointerException("subscribeActual failed");
			NPE.initCause(throwable);
			throw NPE;
		}
	}

	public PublisherOrphans(SourceConfig a) {
		this.source = a;
	}
}
