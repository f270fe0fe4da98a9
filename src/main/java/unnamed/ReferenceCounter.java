package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A shared resource counted by its holders. MultiTargetHolder.S drops one reference and calls
 * release when the count reaches exactly zero.
 */
public abstract class ReferenceCounter {
    public final AtomicInteger refCount = new AtomicInteger();

    /** Frees the resource once no holder is left. */
    public abstract void release();
}
