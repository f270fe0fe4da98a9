/*
 * Static helpers for bytes and results: a varint reader, a lookup of the segment that holds a byte
 * position, buffer factories with a clamped size, a lazy-value factory, and a pair that wraps a
 * throwable as a failure value and rethrows it later.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Members of ByteUtil that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ByteUtilOrphans {

    /**
     * Both hooks are volatile, so a value set on one thread is seen by reads on any other thread.
     */
    public static volatile SchedulerHook computationScheduler;

    public static volatile SingleSchedulerHook singleScheduler;

    // Reads a base-128 varint of at most 9 bytes, low groups first.
    public static long readVarLong(InputStream inputStream) throws IOException {
        long value;
        int next = inputStream.read();
        if (next == -1) {
            throw new EOFException();
        }
        // Worked example: the bytes 0x96 0x01 give 0x16 = 22 from the first byte. Its high bit is
        // set, so count becomes 1, and 0x01 shifted left by 7 adds 128, for a total of 150.
        value = next & 127;
        int count = 0;
        while ((next & 128) != 0) {
            if (++count >= 9) {
                throw new MalformedVarintException();
            }
            next = inputStream.read();
            if (next == -1) {
                throw new EOFException();
            }
            // A zero continuation byte adds no bits and ends the number, so it is rejected as
            // padding.
            if (next == 0) {
                throw new MalformedVarintException();
            }
            value |= (long)(next & 127) << count * 7;
        }
        return value;
    }

    // Returns the index of the segment that holds the given position.
    public static final int binarySearch(SegmentedBytes bytes, int pos) {
        int[] directory = bytes.directory;
        // Only the first segments.length entries of directory are searched, and those entries must
        // be ascending.
        int high = bytes.segments.length - 1;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int low = 0;
        while (true) {
            int mid;
            found: {
                notFound: {
                    if (low > high) break notFound;
                    mid = low + high >>> 1;
                    int midValue = directory[mid];
                    // The search compares against pos + 1. With directory [4, 10, 15], pos 3 seeks
                    // 4 and hits index 0, while pos 4 seeks 5, misses, and ends with low = 1.
                    if (midValue < pos + 1) {
                        low = mid + 1;
                        continue;
                    }
                    if (midValue <= pos + 1) break found;
                    high = mid - 1;
                    continue;
                }
                // A miss is encoded as -low - 1, and the return below decodes it back to low, the
                // index of the first entry above pos + 1.
                mid = -low - 1;
            }
            if (mid >= 0) {
                return mid;
            }
            return -mid + -1;
        }
    }

    public static final SimpleBuffer createBuffer() {
        return new SimpleBuffer();
    }

    public static final BoundedWritableBuffer createBufferWithSize(int size) {
        // Clamps the size to the range 4096 to 1048576: a request of 100 gets 4096, and a request
        // of 5000000 gets 1048576.
        size = Math.min(1048576, Math.max(4096, size));
        return new BoundedWritableBuffer(new SegmentBuffer(), size);
    }

    public static final LazyValue lazy(ValueInitializer initializer) {
        return new SynchronizedLazyValue(initializer);
    }

    public static final void addSuppressed(Throwable throwable, Throwable throwable2) {
        Intrinsics.checkNotNullParameter(throwable2, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException for self-suppression, so the
        // same object is skipped here.
        if (throwable == throwable2) return;
        PlatformSupport.INSTANCE.addSuppressed(throwable, throwable2);
    }

    // Expects a zero byte followed by a value below 16.
    public static ByteValue readSmallByte(byte[] data, int offset) throws InvalidHeaderException {
        byte current = data[offset];
        // The second byte is read only when the first is zero. A second byte in 0..15 passes, and
        // anything else, including a negative byte, throws InvalidHeaderException. offset + 1 must
        // lie inside the array.
        if (current == 0 && (current = data[offset + 1]) >= 0 && current < 16) {
            ByteValue byteValue = new ByteValue();
            byteValue.value = current;
            return byteValue;
        }
        throw new InvalidHeaderException();
    }


    public static final Object failure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "exception");
        return new FailureResult(throwable);
    }

    public static final void throwOnFailure(Object result) {
        try {
            // Only a FailureResult throws; any other value, null included, returns normally.
            if (result instanceof FailureResult) {
                throw ((FailureResult)result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

}
