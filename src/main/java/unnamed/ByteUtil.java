package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public final class ByteUtil {
    static volatile ErrorHandler errorHandler;
    public static volatile SchedulerHook computationScheduler;
    public static volatile SchedulerHook ioScheduler;
    public static volatile SingleSchedulerHook singleScheduler;

    // Wraps errors that are not known bug types, then hands them to the current thread's handler.
    public static void onError(Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Known bug types (UnhandledErrorException, IllegalStateException,
            // NullPointerException, IllegalArgumentException, AggregateErrorException) and
            // backpressure violations pass through as they are; any other throwable is wrapped in
            // UndeliverableErrorException.
            boolean isBug = t instanceof UnhandledErrorException;
            if (!isBug) {
                boolean isBackpressureError = t instanceof BackpressureViolationException;
                if (!isBackpressureError) {
                    isBug = t instanceof IllegalStateException;
                    if (!isBug) {
                        isBug = t instanceof NullPointerException;
                        if (!isBug) {
                            isBug = t instanceof IllegalArgumentException;
                            if (!isBug) {
                                isBug = t instanceof AggregateErrorException;
                                if (!isBug) {
                                    t = new UndeliverableErrorException(t);
                                }
                            }
                        }
                    }
                }
            }
        }
        t.printStackTrace();
        // The error goes to the calling thread's uncaught-exception handler; nothing is rethrown
        // to the caller.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        uncaughtExceptionHandler.uncaughtException(thread, t);
    }

    // Reads a base-128 varint of at most 9 bytes, low groups first.
    public static long readVarLong(InputStream inputStream) throws IOException {
        long value;
        int next = inputStream.read();
        if (next == -1) {
            throw new EOFException();
        }
        value = next & 127;
        int count = 0;
        while ((next & 128) != 0) {
            // The first byte is read before the loop, so a ninth byte that still has its
            // continuation bit set makes count reach 9 and is rejected. That caps the value at 63
            // bits.
            if (++count >= 9) {
                throw new MalformedVarintException();
            }
            next = inputStream.read();
            if (next == -1) {
                throw new EOFException();
            }
            // A zero byte after a continuation bit adds nothing, so such non-minimal encodings are
            // rejected.
            if (next == 0) {
                throw new MalformedVarintException();
            }
            // Group number count is shifted by 7*count; bytes 0xAC 0x02 give 44 | (2 << 7) = 300.
            value |= (long)(next & 127) << count * 7;
        }
        return value;
    }

    // Compares the CRC32 of the range with the little-endian checksum stored at checksumOffset.
    public static boolean checkCrc32(byte[] data, int offset, int length, int checksumOffset) {
        CRC32 crc32 = new CRC32();
        crc32.update(data, offset, length);
        long checksum = crc32.getValue();
        for (int i = 0; i < 4; ++i) {
            // Byte i holds checksum bits 8i to 8i+7, so a CRC of 0x12345678 must be stored as 78
            // 56 34 12.
            byte checksumByte = (byte)(checksum >>> i * 8);
            if (checksumByte == data[checksumOffset + i]) continue;
            return false;
        }
        return true;
    }

    // Returns the index of the segment that holds the given position.
    public static final int binarySearch(SegmentedBytes bytes, int pos) {
        int[] directory = bytes.directory;
        // Only the first segments.length directory entries are searched. Entry i is the exclusive
        // end position of segment i.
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
                    // The search targets pos + 1, so an exact hit means pos is the last byte of
                    // that segment. With directory [10, 25], pos 9 gives 0 and pos 10 gives 1.
                    if (midValue < pos + 1) {
                        low = mid + 1;
                        continue;
                    }
                    if (midValue <= pos + 1) break found;
                    high = mid - 1;
                    continue;
                }
                mid = -low - 1;
            }
            if (mid >= 0) {
                return mid;
            }
            // On a miss mid is -low - 1, so this returns low: the first segment whose end exceeds
            // pos + 1.
            return -mid + -1;
        }
    }

    private ByteUtil() {
    }

    public static final SimpleBuffer createBuffer() {
        return new SimpleBuffer();
    }

    public static final BoundedWritableBuffer createBufferWithSize(int size) {
        // The size is clamped to 4096..1048576, so 100 becomes 4096 and 2000000 becomes 1048576.
        size = Math.min(1048576, Math.max(4096, size));
        return new BoundedWritableBuffer(new SegmentBuffer(), size);
    }

    public static String directionName(int direction) {
        int inbound = 1;
        // Any value other than 1 is reported as OUTBOUND.
        if (direction != inbound) {
            return "OUTBOUND";
        }
        return "INBOUND";
    }

    public static final Object failure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "exception");
        return new FailureResult(throwable);
    }

    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof FailureResult) {
                throw ((FailureResult)result).exception;
            }
        } catch (Throwable thrown) {
            // The stored exception is rethrown unchecked. Results that are not FailureResult
            // return normally.
            throw sneakyThrow(thrown);
        }
    }

    public static final LazyValue lazy(ValueInitializer initializer) {
        return new SynchronizedLazyValue(initializer);
    }

    public static final void addSuppressed(Throwable throwable, Throwable throwable2) {
        Intrinsics.checkNotNullParameter(throwable2, "exception");
        // Throwable does not allow suppressing itself, so that case is skipped.
        if (throwable == throwable2) return;
        PlatformSupport.INSTANCE.addSuppressed(throwable, throwable2);
    }

    public static int varintSize(long value) {
        int size = 0;
        do {
            // Counts 7-bit groups: 0 needs 1 byte, 300 needs 2.
            ++size;
        } while ((value >>= 7) != 0L);
        return size;
    }

    // Expects a zero byte followed by a value below 16.
    public static ByteValue readSmallByte(byte[] data, int offset) throws InvalidHeaderException {
        byte current = data[offset];
        // byte is signed, so the >= 0 test also rejects 0x80..0xFF. Two readable bytes are needed
        // whenever the first is zero.
        if (current == 0 && (current = data[offset + 1]) >= 0 && current < 16) {
            ByteValue byteValue = new ByteValue();
            byteValue.value = current;
            return byteValue;
        }
        throw new InvalidHeaderException();
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values catches a negative in either with one test. Comparing size -
        // offset instead of offset + byteCount avoids long overflow.
        if (!((offset | byteCount) < 0L || offset > size || size - offset < byteCount)) return;
        throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // A byteCount of 0 returns true. Ranges are not checked in advance, so an overrun throws
        // from array access.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final String decodeUtf8(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        return new String(bytes, TextCharsets.UTF_8);
    }

    public static final byte[] encodeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        byte[] bytes = string.getBytes(TextCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
