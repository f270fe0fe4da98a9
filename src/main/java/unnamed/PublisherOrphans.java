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
}
