/*
 * Immutable pair of a value, either strings or a stream item id, and a millisecond timestamp.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.base.Preconditions;

public final class TimestampedValue {
    public final long timestampMillis;
    public final Object value;

    public TimestampedValue(long j, String str) {
        this.timestampMillis = j;
        this.value = str;
    }

    public static TimestampedValue of(String str) {
        Preconditions.checkNotNull(str);
        return new TimestampedValue(-1L, str);
    }

    public TimestampedValue(StreamItemIdAndRevision streamItemIdAndRevision) {
        this.value = streamItemIdAndRevision;
        // Uses elapsedRealtime, the time since boot, not wall-clock time.
        this.timestampMillis = SystemClock.elapsedRealtime();
    }

    /**
     * A call with a single String resolves to the non-varargs constructor above, so value is then
     * a String, not an array.
     */
    public TimestampedValue(long j, String... strArr) {
        this.timestampMillis = j;
        this.value = strArr;
    }

    public TimestampedValue(String[] strArr, long j) {
        this.value = strArr;
        this.timestampMillis = j;
    }
}
