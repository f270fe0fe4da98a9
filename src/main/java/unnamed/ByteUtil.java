/*
 * Static helpers for byte-oriented code: routing stray errors to the current thread's
 * uncaught-exception handler, checking CRC32 values against stored checksums, sizing varints,
 * checking bounds, comparing byte ranges and converting UTF-8. Each method works only on its
 * arguments and keeps no state between calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.zip.CRC32;

public final class ByteUtil {
    static volatile Consumer errorHandler;
    public static volatile Function ioScheduler;

    // Wraps errors that are not known bug types, then hands them to the current thread's handler.
    public static void onError(Throwable t) {
        // A null throwable is replaced by a NullPointerException, so the handler receives a
        // non-null value.
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Known bug types (OnErrorNotImplementedException, IllegalStateException,
            // NullPointerException, IllegalArgumentException, CompositeException) and
            // backpressure violations pass through as they are; any other throwable is wrapped in
            // UndeliverableException.
            boolean isBug = t instanceof OnErrorNotImplementedException;
            if (!isBug) {
                boolean isBackpressureError = t instanceof MissingBackpressureException;
                if (!isBackpressureError) {
                    isBug = t instanceof IllegalStateException;
                    if (!isBug) {
                        isBug = t instanceof NullPointerException;
                        if (!isBug) {
                            isBug = t instanceof IllegalArgumentException;
                            if (!isBug) {
                                isBug = t instanceof CompositeException;
                                if (!isBug) {
                                    t = new UndeliverableException(t);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The throwable is printed before the handler runs, so the trace appears whatever the
        // handler does with it.
        t.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        uncaughtExceptionHandler.uncaughtException(thread, t);
    }

    // Compares the CRC32 of the range with the little-endian checksum stored at checksumOffset.
    public static boolean checkCrc32(byte[] data, int offset, int length, int checksumOffset) {
        CRC32 crc32 = new CRC32();
        crc32.update(data, offset, length);
        long checksum = crc32.getValue();
        // Bytes are compared low first: a checksum of 0x11223344 must be stored as 44 33 22 11,
        // and the first mismatch returns false.
        for (int i = 0; i < 4; ++i) {
            byte checksumByte = (byte)(checksum >>> i * 8);
            if (checksumByte == data[checksumOffset + i]) continue;
            return false;
        }
        return true;
    }

    private ByteUtil() {
    }

    /**
     * Only 1 maps to INBOUND; 0, 2 or any other value gives OUTBOUND.
     */
    public static String directionName(int direction) {
        int inbound = 1;
        if (direction != inbound) {
            return "OUTBOUND";
        }
        return "INBOUND";
    }

    public static int varintSize(long value) {
        int size = 0;
        // Each pass counts one 7-bit group, and the unsigned shift lets negative values finish
        // after ten groups. 300 takes two passes (300 >>> 7 is 2, then 0), and 0 still counts as
        // one byte.
        do {
            ++size;
        } while ((value >>>= 7) != 0L);
        return size;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // ORing offset and byteCount gives a negative value when either one is negative. size -
        // offset < byteCount tests the end without computing offset + byteCount, which could
        // overflow. For size 10, offset 4 and byteCount 7 only 6 bytes remain, so it throws.
        if (!((offset | byteCount) < 0L || offset > size || size - offset < byteCount)) return;
        throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Indexes are not checked here; callers must keep both ranges inside their arrays, and a
        // byteCount of 0 returns true.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final String decodeUtf8(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        // Malformed UTF-8 sequences become replacement characters rather than an exception.
        return new String(bytes, Charsets.UTF_8);
    }

    public static final byte[] encodeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        byte[] bytes = string.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
