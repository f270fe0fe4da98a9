/*
 * Decodes protobuf wire format from byte arrays and adapts executors with Guava. The decoders
 * share one protocol: each reads from an offset, writes its result into the DecodeState passed in
 * (intValue, longValue or object) and returns the offset just past what it consumed. Calls
 * therefore chain by feeding each return into the next. Every call overwrites that shared
 * DecodeState, so its value must be read before the next decode.
 */
package unnamed;

import io.grpc.MethodDescriptor;

import com.google.protobuf.WireFormat;

import com.google.protobuf.ByteString;

import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.MessageSchema;

import com.google.common.util.concurrent.MoreExecutors;

import com.google.protobuf.CodedOutputStream;

import com.google.android.gms.wearable.Channel;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class WireCodec {
    public static volatile MethodDescriptor ioExecutor;
    public static volatile MethodDescriptor backgroundExecutor;

    private WireCodec() {
    }

    /**
     * Testing ListeningExecutorService first avoids wrapping twice. A ScheduledExecutorService
     * gets the scheduled decorator, so its schedule methods stay available.
     */
    public static ListeningExecutorService wrapExecutorService(final ExecutorService executorService) {
        if (executorService instanceof ListeningExecutorService) {
            return (ListeningExecutorService) executorService;
        }
        if (executorService instanceof ScheduledExecutorService) {
            return MoreExecutors.listeningDecorator((ScheduledExecutorService) executorService);
        }
        return MoreExecutors.listeningDecorator(executorService);
    }

    /**
     * A caught InterruptedException has cleared the thread's interrupt flag, so it is set again;
     * other throwables, and null, change nothing.
     */
    public static void restoreInterrupt(final Throwable t) {
        if (t instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }

    public static Executor wrapSequential(final Executor executor) {
        return MoreExecutors.newSequentialExecutor(executor);
    }

    /**
     * Rejects a negative length or one longer than the bytes after the prefix. Example: 03 61 62
     * 63 at offset 0 reads length 3, with the prefix ending at 1; 3 fits in 4 - 1, so three bytes
     * are copied and 4 is returned. A length of 0 reuses ByteString.EMPTY.
     */
    public static int decodeBytes(final byte[] array, final int offset, final DecodeState decodeState) throws InvalidProtocolBufferException {
        final int varint32 = readVarint32(array, offset, decodeState);
        final int intValue = decodeState.intValue;
        if (intValue < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        if (intValue > array.length - varint32) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        if (intValue != 0) {
            decodeState.object = ByteString.copyFrom(array, varint32, intValue);
            return varint32 + intValue;
        }
        decodeState.object = ByteString.EMPTY;
        return varint32;
    }

    /**
     * Same formula as String.hashCode, with int overflow wrapping; "ab" gives 97 * 31 + 98 = 3105.
     */
    public static int javaStringHash(final String s) {
        int hash = 0;
        for (int i = 0; i < s.length(); ++i) {
            hash = hash * 31 + s.charAt(i);
        }
        return hash;
    }

    /**
     * Little-endian, with masks that stop sign extension: 01 00 00 80 yields 0x80000001. Fewer
     * than four bytes from offset throws ArrayIndexOutOfBoundsException.
     */
    public static int readFixed32(final byte[] array, final int offset) {
        return ((array[offset + 2] & 0xFF) << 16 | (array[offset] & 0xFF) | (array[offset + 1] & 0xFF) << 8 | (array[offset + 3] & 0xFF) << 24);
    }

    public static long readFixed64(final byte[] array, final int offset) {
        // Each byte is widened to long before shifting, so shifts of 32 and more keep their bits.
        return ((long) array[offset] & 0xFFL) | ((long) array[offset + 1] & 0xFFL) << 8 | ((long) array[offset + 2] & 0xFFL) << 16 | ((long) array[offset + 3] & 0xFFL) << 24 | ((long) array[offset + 4] & 0xFFL) << 32 | ((long) array[offset + 5] & 0xFFL) << 40 | ((long) array[offset + 6] & 0xFFL) << 48 | ((long) array[offset + 7] & 0xFFL) << 56;
    }

    /**
     * Reinterprets the little-endian bits rather than converting a number, as readDouble does for
     * eight bytes.
     */
    public static float readFloat(final byte[] array, final int offset) {
        return Float.intBitsToFloat(readFixed32(array, offset));
    }

    public static double readDouble(final byte[] array, final int offset) {
        return Double.longBitsToDouble(readFixed64(array, offset));
    }

    /**
     * A non-negative byte has its continuation bit clear and is the whole value: 05 sets intValue
     * to 5 and returns offset + 1. Otherwise the byte already read is passed on to the slow path.
     */
    public static int readVarint32(final byte[] array, final int offset, final DecodeState decodeState) {
        final int next = offset + 1;
        final byte first = array[offset];
        if (first >= 0) {
            decodeState.intValue = first;
            return next;
        }
        return readVarint32Slow(first, array, next, decodeState);
    }

    /**
     * firstByte is the byte before offset. Groups are ORed in 7 bits higher each time until a byte
     * with its top bit clear ends the varint. Example: AC 02 gives 44 | 2 << 7 = 300.
     */
    public static int readVarint32Slow(final int firstByte, final byte[] array, final int offset, final DecodeState decodeState) {
        int position = offset;
        byte b = array[position++];
        int value = firstByte & 0x7F;
        if (b >= 0) {
            decodeState.intValue = value | b << 7;
            return position;
        }
        value |= (b & 0x7F) << 7;
        b = array[position++];
        if (b >= 0) {
            decodeState.intValue = value | b << 14;
            return position;
        }
        value |= (b & 0x7F) << 14;
        b = array[position++];
        if (b >= 0) {
            decodeState.intValue = value | b << 21;
            return position;
        }
        value |= (b & 0x7F) << 21;
        b = array[position++];
        if (b >= 0) {
            decodeState.intValue = value | b << 28;
            return position;
        }
        // Only the low four bits of this fifth group fit in an int.
        value |= (b & 0x7F) << 28;
        // bits beyond 32 are skipped up to the last byte of the varint
        while (array[position++] < 0) {
        }
        decodeState.intValue = value;
        return position;
    }

    /**
     * The first byte is sign-extended, so a set continuation bit makes it negative. Example: 80 01
     * gives 1 << 7 = 128; the loop body never runs because 01 is non-negative, and offset + 2 is
     * returned.
     */
    public static int readVarint64(final byte[] array, final int offset, final DecodeState decodeState) {
        final long first = array[offset];
        final int next = offset + 1;
        if (first >= 0L) {
            decodeState.longValue = first;
            return next;
        }
        byte b = array[next];
        int position = next + 1;
        long value;
        int shift;
        // each further 7-bit group is added in the loop header while the continuation bit is set
        for (value = (first & 0x7FL | (long) (b & 0x7F) << 7), shift = 7; b < 0; b = array[position++], shift += 7, value |= (long) (b & 0x7F) << shift) {
        }
        decodeState.longValue = value;
        return position;
    }

    /**
     * The list must be an IntArrayList or the cast throws. Example: 03 01 AC 02 sets end to offset
     * + 4, appends 1 and 300 and returns offset + 4. A value whose bytes run past end throws
     * truncatedMessage.
     */
    public static int decodePackedVarintList(final byte[] array, final int offset, final Internal.ProtobufList list, final DecodeState decodeState) throws InvalidProtocolBufferException {
        final IntArrayList intList = (IntArrayList) list;
        int position = readVarint32(array, offset, decodeState);
        final int end = position + decodeState.intValue;
        while (position < end) {
            position = readVarint32(array, position, decodeState);
            intList.addInt(decodeState.intValue);
        }
        if (position != end) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return position;
    }

    /**
     * For unpacked fields, offset is just past the first tag. A following tag equal to tag has its
     * value appended. A different tag stops the loop, and the position before it is returned so
     * the caller reads it again.
     */
    public static int decodeRepeatedVarints(final int tag, final byte[] array, final int offset, final int limit, final Internal.ProtobufList list, final DecodeState decodeState) {
        final IntArrayList intList = (IntArrayList) list;
        int position = readVarint32(array, offset, decodeState);
        intList.addInt(decodeState.intValue);
        while (position < limit) {
            final int varint32 = readVarint32(array, position, decodeState);
            if (tag != decodeState.intValue) {
                break;
            }
            position = readVarint32(array, varint32, decodeState);
            intList.addInt(decodeState.intValue);
        }
        return position;
    }

    /**
     * Field number 0 and wire types 4, 6 and 7 throw invalidTag. Types 0, 1, 2 and 5 skip a
     * varint, 8 bytes, a length-prefixed block or 4 bytes.
     */
    public static int skipField(final int tag, final byte[] array, final int offset, final int limit, final DecodeState decodeState) throws InvalidProtocolBufferException {
        if (WireFormat.getTagFieldNumber(tag) == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        switch (WireFormat.getTagWireType(tag)) {
            case 0: {
                return readVarint64(array, offset, decodeState);
            }
            case 1: {
                return offset + 8;
            }
            case 2: {
                return readVarint32(array, offset, decodeState) + decodeState.intValue;
            }
            case 3: {
                // The end tag keeps the field number with wire type 4: start tag 19 (field 2)
                // gives 16 | 4 = 20. Inner fields, nested groups included, are skipped
                // recursively; passing limit or never finding the end tag throws parseFailure.
                final int endTag = tag & ~7 | 4;
                int lastTag = 0;
                int position = offset;
                while (position < limit) {
                    position = readVarint32(array, position, decodeState);
                    lastTag = decodeState.intValue;
                    if (lastTag == endTag) {
                        break;
                    }
                    position = skipField(lastTag, array, position, limit, decodeState);
                }
                if (position > limit || lastTag != endTag) {
                    throw InvalidProtocolBufferException.parseFailure();
                }
                return position;
            }
            case 5: {
                return offset + 4;
            }
            default: {
                throw InvalidProtocolBufferException.invalidTag();
            }
        }
    }

    /**
     * Decodes the length-prefixed bytes as UTF-8. A negative length throws, and a zero length
     * stores "" without reading data.
     */
    public static int decodeString(final byte[] array, final int offset, final DecodeState decodeState) throws InvalidProtocolBufferException {
        final int varint32 = readVarint32(array, offset, decodeState);
        final int intValue = decodeState.intValue;
        if (intValue < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        if (intValue == 0) {
            decodeState.object = "";
            return varint32;
        }
        decodeState.object = new String(array, varint32, intValue, Internal.UTF_8);
        return varint32 + intValue;
    }

    /**
     * 0 through 9 map to index + 2 and 999 maps to 1001; anything else, such as 10, gives 0.
     */
    public static int codeForIndex(final int index) {
        switch (index) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 10;
            case 9:
                return 11;
            case 999:
                return 1001;
            default:
                return 0;
        }
    }

    /**
     * Any value outside 1 to 9, 0 included, yields END_DOCUMENT.
     */
    public static String tokenName(final int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            default:
                return "END_DOCUMENT";
        }
    }
}
