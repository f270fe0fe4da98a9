/*
 * Exposes a DelayFunction as a LongUnaryFunction by forwarding apply to computeDelay.
 */
package unnamed;

import com.google.common.base.Preconditions;

final class TimeBucketingAdapter implements LongUnaryFunction {

    private final DelayFunction delegate;

    public TimeBucketingAdapter(DelayFunction f) {
        Preconditions.checkNotNull(f);
        this.delegate = f;
    }

    @Override
    public final long apply(long timestampMillis) {
        return this.delegate.computeDelay(timestampMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Adapters are equal when their delegates are equal, and hashCode also comes from the
        // delegate, so two adapters over equal functions act as the same key.
        if (obj instanceof TimeBucketingAdapter) {
            return this.delegate.equals(((TimeBucketingAdapter) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
