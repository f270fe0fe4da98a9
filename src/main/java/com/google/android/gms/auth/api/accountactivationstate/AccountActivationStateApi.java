/*
 * Static helpers with no instance state: a 64-bit hash over byte arrays, a reader and writer for a
 * length-prefixed Parcel field format, adapters from Status to PendingResult, Task and
 * ApiException, precondition checks, text formatters (hex dump, JSON-style map, Base64) and device
 * or package queries. The only shared state is a set of lazily filled static Boolean caches. The
 * Parcel writer and reader must agree on one header layout. Each beginVariableData call must be
 * paired with finishVariableData on the same parcel. On the read side, validateObjectHeader
 * returns the end offset that ensureAtEnd later checks after the fields have been read.
 */
package com.google.android.gms.auth.api.accountactivationstate;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.MoreObjects;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members and is never instantiated here; callers use the methods directly.
 */
public class AccountActivationStateApi {
    /**
     * Null until isWatchDevice first runs. After that it keeps the first answer for the life of
     * the process, and the Context passed to later calls is ignored.
     */
    private static Boolean watchFeatureCache;
    /**
     * Filled the same way as watchFeatureCache, but by isCnWatchDevice.
     */
    private static Boolean cnGoogleFeatureCache;
    public static Boolean cachedFlag;

    public static Boolean cachedState;
    public static Boolean cachedResult;

    /**
     * Fixed 64-bit multipliers used by every length branch of hashBytes and passed as or added
     * into the mul argument of mixHash.
     */
    private static final long CITY_K0;
    private static final long CITY_K1;
    private static final long CITY_K2;

    static {
        CITY_K0 = -7286425919675154353L;
        CITY_K1 = -5435081209227447693L;
        CITY_K2 = -4348849565147123417L;
    }

    /**
     * Picks one of seven paths by length: 0, 1–3, 4–7, 8–16, 17–32, 33–64 and over 64 bytes. Every
     * path reads whole little-endian words from both ends of the array, so short inputs are read
     * with overlap instead of padding. A null array throws NullPointerException at bytes.length.
     */
    public static long hashBytes(byte[] bytes) {
        int length = bytes.length;
        long hash;
        if (length > 32) {
            if (length > 64) {
                // v and w are two-word states that weakHashWithSeeds overwrites in place, so each
                // 64-byte block is folded into the state used by the next one.
                long[] v = new long[2];
                long[] w = new long[2];
                long x = readLittleEndianLong(bytes, 0) + 95310865018149119L;
                int last = length - 1;
                // For length 100: last is 99, end is 64, tailLength is 35 and lastChunk is 36. So
                // the loop handles bytes 0–63 and the tail step rereads the final 64 bytes, 36–99.
                // In general lastChunk equals length − 64.
                int end = last / 64 << 6;
                int tailLength = last & 0x3f;
                int lastChunk = end + tailLength - 63;
                long y = 2480279821605975764L;
                long z = 1390051526045402406L;
                int offset = 0;
                long nextZ;
                // Runs at least once because end is at least 64 whenever length exceeds 64. The
                // exit test comes before z = nextZ, so the last block's z survives only in nextZ.
                while (true) {
                    long rotatedX = Long.rotateRight(x + y + v[0] + readLittleEndianLong(bytes, offset + 8), 37);
                    long rotatedY = Long.rotateRight(y + v[1] + readLittleEndianLong(bytes, offset + 48), 42);
                    nextZ = rotatedX * CITY_K1 ^ w[1];
                    y = rotatedY * CITY_K1 + (v[0] + readLittleEndianLong(bytes, offset + 40));
                    x = Long.rotateRight(z + w[0], 33) * CITY_K1;
                    weakHashWithSeeds(bytes, offset, v[1] * CITY_K1, w[0] + nextZ, v);
                    weakHashWithSeeds(bytes, offset + 32, x + w[1], y + readLittleEndianLong(bytes, offset + 16), w);
                    offset += 64;
                    if (offset == end) {
                        break;
                    }
                    z = nextZ;
                }
                // The tail multiplier depends on the low 8 bits of the last nextZ. For example, a
                // low byte of 3 gives 6 + CITY_K1.
                long lowByte = 0xffL & nextZ;
                long mul = lowByte + lowByte + CITY_K1;
                // tailLength enters the state here, so inputs that share a final 64-byte window
                // but differ in length still hash differently.
                w[0] += (long) tailLength;
                v[0] += w[0];
                w[0] += v[0];
                long tailRotatedX = Long.rotateRight(v[0] + (x + y) + readLittleEndianLong(bytes, lastChunk + 8), 37);
                long tailRotatedY = Long.rotateRight(v[1] + y + readLittleEndianLong(bytes, lastChunk + 48), 42);
                long finalX = tailRotatedX * mul ^ w[1] * 9L;
                long finalY = tailRotatedY * mul + (v[0] * 9L + readLittleEndianLong(bytes, lastChunk + 40));
                long finalZ = Long.rotateRight(w[0] + nextZ, 33) * mul;
                weakHashWithSeeds(bytes, lastChunk, v[1] * mul, finalX + w[0], v);
                weakHashWithSeeds(bytes, lastChunk + 32, finalZ + w[1], finalY + readLittleEndianLong(bytes, lastChunk + 16), w);
                // Mixes the two state pairs separately, then combines them with the tail values
                // under the same data-derived multiplier.
                return mixHash(mixHash(v[0], w[0], mul) + (finalY >>> 47 ^ finalY) * CITY_K2 + finalX,
                        mixHash(v[1], w[1], mul) + finalZ, mul);
            }
            // 33–64 bytes: reads words at offsets 0, 8, 16 and 24 and at length−8, −16, −24 and
            // −32. Together these cover every byte, e.g. offsets 1, 9, 17 and 25 for 33 bytes.
            long mul = length + length + CITY_K0;
            long a = readLittleEndianLong(bytes, 0) * CITY_K0;
            long b = readLittleEndianLong(bytes, 8);
            long c = readLittleEndianLong(bytes, length - 8) * mul;
            long d = readLittleEndianLong(bytes, length - 16) * CITY_K0
                    + (Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30));
            long firstHalf = mixHash(d, Long.rotateRight(b + CITY_K0, 18) + a + c, mul);
            long e = readLittleEndianLong(bytes, 16) * mul;
            long f = readLittleEndianLong(bytes, 24);
            long g = (d + readLittleEndianLong(bytes, length - 32)) * mul;
            hash = mixHash((readLittleEndianLong(bytes, length - 24) + firstHalf) * mul + (Long.rotateRight(e + f, 43) + Long.rotateRight(g, 30)),
                    Long.rotateRight(f + a, 18) + e + g, mul);
        } else if (length <= 16) {
            if (length >= 8) {
                // 8–16 bytes: reads the first and last 8 bytes. For exactly 8 bytes both reads
                // return the same word.
                long mul = length + length + CITY_K0;
                long a = CITY_K0 + readLittleEndianLong(bytes, 0);
                long b = readLittleEndianLong(bytes, length - 8);
                hash = mixHash(Long.rotateRight(b, 37) * mul + a, (Long.rotateRight(a, 25) + b) * mul, mul);
            } else if (length >= 4) {
                // 4–7 bytes: reads the first and last 4 bytes as unsigned ints. For length 5 that
                // is bytes 0–3 and 1–4. The first int is shifted left by 3 and the length is
                // added.
                hash = mixHash(length + ((readLittleEndianInt(bytes, 0) & 0xffffffffL) << 3), readLittleEndianInt(bytes, length - 4) & 0xffffffffL,
                        length + length + CITY_K0);
            } else if (length > 0) {
                // 1–3 bytes: uses the first, middle (index length>>1) and last byte. For length 1
                // all three are bytes[0].
                long mixed = ((bytes[0] & 0xff) + ((bytes[length >> 1] & 0xff) << 8)) * CITY_K0
                        ^ (((bytes[length - 1] & 0xff) << 2) + length) * CITY_K2;
                hash = (mixed ^ mixed >>> 47) * CITY_K0;
            } else {
                // Empty input always hashes to CITY_K0.
                hash = CITY_K0;
            }
        } else {
            // 17–32 bytes: reads words at 0, 8, length−8 and length−16. For 17 bytes the last two
            // start at 9 and 1, overlapping the first two.
            long mul = length + length + CITY_K0;
            long a = CITY_K1 * readLittleEndianLong(bytes, 0);
            long b = readLittleEndianLong(bytes, 8);
            long c = readLittleEndianLong(bytes, length - 8) * mul;
            hash = mixHash(readLittleEndianLong(bytes, length - 16) * CITY_K0
                    + (Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30)),
                    a + Long.rotateRight(CITY_K0 + b, 18) + c, mul);
        }
        return hash;
    }

    /**
     * Reads four 8-byte words starting at offset, so the caller must leave 32 readable bytes
     * there. Writes two mixed words into out[0] and out[1] and returns nothing.
     */
    private static void weakHashWithSeeds(byte[] bytes, int offset, long seedA, long seedB, long[] out) {
        long first = readLittleEndianLong(bytes, offset);
        long second = readLittleEndianLong(bytes, offset + 8);
        long third = readLittleEndianLong(bytes, offset + 16);
        long fourth = readLittleEndianLong(bytes, offset + 24);
        long rotateRight = Long.rotateRight(((first + seedA) + seedB) + fourth, 21);
        long sum = ((first + seedA) + second) + third;
        long rotateRight2 = Long.rotateRight(sum, 44);
        out[0] = sum + fourth;
        out[1] = (rotateRight2 + rotateRight) + (first + seedA);
    }

    private static int readLittleEndianInt(byte[] bytes, int offset) {
        // Masking each byte with 255 stops sign extension. Bytes 01 02 03 04 give 0x04030201. The
        // result is signed, so callers mask with 0xffffffffL to use it as unsigned.
        return ((bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8)) | (((bytes[offset + 2] & 255) << 16) | ((bytes[offset + 3] & 255) << 24));
    }

    private static long readLittleEndianLong(byte[] bytes, int offset) {
        // wrap sets the position to offset and the limit to offset + 8, so getLong reads exactly
        // those bytes. It throws IndexOutOfBoundsException when fewer than 8 bytes remain.
        ByteBuffer wrap = ByteBuffer.wrap(bytes, offset, 8);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        return wrap.getLong();
    }

    private static long mixHash(long u, long v, long mul) {
        // Two rounds of xor, multiply and xor-shift by 47 that fold u and v into one word. v is
        // also folded into the second round.
        long a = (u ^ v) * mul;
        long b = (a ^ a >>> 47 ^ v) * mul;
        return (b ^ b >>> 47) * mul;
    }

    /**
     * Maps known status codes to their names. Any other value, such as 9, falls to the default and
     * yields "unknown status code: 9".
     */
    public static String getStatusCodeString(int statusCode) {
        String codeString;
        switch (statusCode) {
            case -1:
                codeString = "SUCCESS_CACHE";
                break;
            case 0:
                codeString = "SUCCESS";
                break;
            case 2:
                codeString = "SERVICE_VERSION_UPDATE_REQUIRED";
                break;
            case 3:
                codeString = "SERVICE_DISABLED";
                break;
            case 4:
                codeString = "SIGN_IN_REQUIRED";
                break;
            case 5:
                codeString = "INVALID_ACCOUNT";
                break;
            case 6:
                codeString = "RESOLUTION_REQUIRED";
                break;
            case 7:
                codeString = "NETWORK_ERROR";
                break;
            case 8:
                codeString = "INTERNAL_ERROR";
                break;
            case 10:
                codeString = "DEVELOPER_ERROR";
                break;
            case 13:
                codeString = "ERROR";
                break;
            case 14:
                codeString = "INTERRUPTED";
                break;
            case 15:
                codeString = "TIMEOUT";
                break;
            case 16:
                codeString = "CANCELED";
                break;
            case 17:
                codeString = "API_NOT_CONNECTED";
                break;
            case 18:
                codeString = "DEAD_CLIENT";
                break;
            default:
                codeString = new StringBuilder(32).append("unknown status code: ").append(statusCode).toString();
                break;
        }
        return codeString;
    }

    public static PendingResult immediatePendingResult(Status status) {
        checkNotNull(status, "Result must not be null");
        // The result is bound to the main looper and already holds the status when it is returned,
        // so callers receive it without waiting.
        StatusPendingResult pendingResult = new StatusPendingResult(Looper.getMainLooper());
        pendingResult.setResult(status);
        return pendingResult;
    }

    public static PendingResult immediatePendingResultWithoutClient(Status status) {
        checkNotNull(status, "Result must not be null");
        // Same as immediatePendingResult but built with a null client.
        StatusPendingResult pendingResult = new StatusPendingResult((GoogleApiClient) null);
        pendingResult.setResult(status);
        return pendingResult;
    }

    public static void completeTask(Status status, Object result, TaskCompletionSource taskCompletionSource) {
        // Completes the source exactly once: with result on success, otherwise with an
        // ApiException that wraps the failing status.
        if (status.isSuccess()) {
            taskCompletionSource.setResult(result);
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
    }

    private static int readSize(Parcel parcel, int header) {
        // The upper 16 bits of a header hold the payload size, unless they are all ones. In that
        // case the real size is the next int in the parcel. Header 0x00040003 gives size 4; header
        // 0xFFFF0003 reads the following int.
        return (header & -65536) != -65536 ? (header >>> 16) & 65535 : parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Moves past the field's payload, whatever its type, using only the size from the header.
        parcel.setDataPosition(readSize(parcel, header) + parcel.dataPosition());
    }

    private static void readAndEnforceSize(Parcel parcel, int header, int expectedSize) {
        // Fixed-width readers use this check. A boolean field whose header says 8 throws "Expected
        // size 8 got 8"-style text, for example "Expected size 4 got 8 (0x8)".
        int readSize = readSize(parcel, header);
        if (readSize != expectedSize) {
            String hexString = Integer.toHexString(readSize);
            throw new SafeParcelReader.ParseException(new StringBuilder(String.valueOf(hexString).length() + 46).append("Expected size ").append(expectedSize).append(" got ").append(readSize).append(" (0x").append(hexString).append(")").toString(), parcel);
        }
    }

    public static int validateObjectHeader(Parcel parcel) {
        // The low 16 bits of an object header must equal 20293; anything else throws before any
        // field is read.
        int readInt = parcel.readInt();
        int readSize = readSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        if ((65535 & readInt) != 20293) {
            String str = "Expected object header. Got 0x";
            String hexString = String.valueOf(Integer.toHexString(readInt));
            throw new SafeParcelReader.ParseException(hexString.length() != 0 ? str.concat(hexString) : new String(str), parcel);
        }
        // The returned end is the position after the header plus the declared size. A sum that
        // wraps below the start, or one that goes past dataSize, throws ParseException.
        readInt = dataPosition + readSize;
        if (readInt < dataPosition || readInt > parcel.dataSize()) {
            throw new SafeParcelReader.ParseException(new StringBuilder(54).append("Size read is invalid start=").append(dataPosition).append(" end=").append(readInt).toString(), parcel);
        }
        return readInt;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 4);
        // Any nonzero int reads as true, matching writeBoolean's 1 or 0.
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static String createString(Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // A size of 0 means the field was written with no payload and yields null without reading.
        if (readSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        // Jumps to start + size instead of trusting how much readString consumed, so the next
        // header is found even if the payload holds extra bytes.
        parcel.setDataPosition(dataPosition + readSize);
        return readString;
    }

    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        // As in createString, the position is reset from the declared size after the creator runs.
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readSize);
        return parcelable;
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int readSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        // The list body is a count followed by per-element markers, as written by writeTypedList.
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + readSize);
        return createTypedArrayList;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        // Call with the end from validateObjectHeader after all fields are read. Any other
        // position, even one short of the end, throws.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        // Sizes of 65535 or more use the escaped form, because 0xFFFF in the upper half is
        // reserved as the escape marker. For example, id 3 with size 4 is the single int
        // 0x00040003.
        if (size >= 65535) {
            parcel.writeInt(-65536 | id);
            parcel.writeInt(size);
            return;
        }
        parcel.writeInt((size << 16) | id);
    }

    public static int beginVariableData(Parcel parcel, int id) {
        // Always writes the escaped header with a placeholder size of 0 and returns the position
        // just after it, which finishVariableData uses to patch the size.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishVariableData(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // The size slot sits 4 bytes before start. If start is 8 and writing ends at 28, the value
        // 20 is written at offset 4 and the position returns to 28.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, String str) {
        // A null string writes nothing at all, not even a header, so a reader never sees this id.
        if (str != null) {
            int beginVariableData = beginVariableData(parcel, id);
            parcel.writeString(str);
            finishVariableData(parcel, beginVariableData);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            int beginVariableData = beginVariableData(parcel, id);
            parcelable.writeToParcel(parcel, flags);
            finishVariableData(parcel, beginVariableData);
        }
    }

    /**
     * Writes the element count, then each element behind an int slot: 0 for null, otherwise first
     * 1 and then the element's byte length, overwritten after the element is written.
     */
    public static void writeTypedList(Parcel parcel, int id, List list) {
        if (list != null) {
            int beginVariableData = beginVariableData(parcel, id);
            int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                Parcelable parcelable = (Parcelable) list.get(i);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    int dataPosition = parcel.dataPosition();
                    parcel.writeInt(1);
                    int startPosition = parcel.dataPosition();
                    parcelable.writeToParcel(parcel, 0);
                    int endPosition = parcel.dataPosition();
                    // Goes back to the marker slot written at dataPosition and stores the byte
                    // length there, then returns to the end so the next element follows directly.
                    parcel.setDataPosition(dataPosition);
                    parcel.writeInt(endPosition - startPosition);
                    parcel.setDataPosition(endPosition);
                }
            }
            finishVariableData(parcel, beginVariableData);
        }
    }

    public static ApiException toApiException(Status status) {
        // A status that carries a resolution uses the two-argument ApiException constructor; all
        // others use the one-argument form.
        return status.hasResolution() ? new ApiException(status, (byte) 0) : new ApiException(status);
    }

    public static boolean equal(Object obj, Object other) {
        // True when both are null or the same reference; otherwise delegates to obj.equals, so
        // argument order matters for asymmetric equals.
        return obj == other || (obj != null && obj.equals(other));
    }

    public static MoreObjects.ToStringHelper newObjectHelper(Object obj) {
        return MoreObjects.toStringHelper(obj);
    }

    /**
     * Returns its argument so the check can wrap an assignment or a call argument.
     */
    public static Object checkNotNull(Object obj) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException("null reference");
    }

    public static String checkNonEmpty(String str) {
        // TextUtils.isEmpty treats both null and "" as empty, so either throws.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        throw new IllegalArgumentException("Given String is empty or null");
    }

    public static String checkNonEmptyWithMessage(String str, Object errorMessage) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        throw new IllegalArgumentException(String.valueOf(errorMessage));
    }

    public static Object checkNotNull(Object obj, Object errorMessage) {
        if (obj != null) {
            return obj;
        }
        // String.valueOf turns a null message into the text "null".
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithObject(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkStateWithFormat(boolean expression, String format, Object... args) {
        // The message is only formatted when the check fails, so passing args costs nothing on
        // success.
        if (!expression) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgumentWithFormat(boolean expression, String format, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkOnHandlerThread(Handler handler) {
        // A thread with no looper gets null from myLooper, which never matches a Handler's looper,
        // so such a thread always throws.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }

    /**
     * Joins with bare commas and no spaces, so values a, b and c give "a,b,c". Each element must
     * be non-null because toString is called on it.
     */
    public static void appendJoined(StringBuilder stringBuilder, Object[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(values[i].toString());
        }
    }

    public static String encode(byte[] bytes) {
        // Flag 0 is Base64.DEFAULT, which adds padding and line breaks. Null input returns null.
        return bytes != null ? Base64.encodeToString(bytes, 0) : null;
    }

    public static String encodeUrlSafe(byte[] bytes) {
        // Flag 10 is URL_SAFE (8) plus NO_WRAP (2): '-' and '_' replace '+' and '/', and no
        // newlines are added.
        return bytes != null ? Base64.encodeToString(bytes, 10) : null;
    }

    /**
     * Returns true only when the package exists and its ApplicationInfo flags have bit 0x200000
     * set. A package that is not found yields false.
     */
    public static boolean isSystemPackage(Context context, String str) {
        boolean result = false;
        "com.google.android.gms".equals(str);
        try {
            // ApplicationInfo.FLAG_STOPPED
            if ((Wrappers.packageManager(context).getApplicationInfo(str, 0).flags & 0x200000) != 0) {
                result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }

    @TargetApi(20)
    public static boolean isWatchDevice(Context context) {
        if (watchFeatureCache == null) {
            watchFeatureCache = Boolean.valueOf(context.getPackageManager().hasSystemFeature("android.hardware.type.watch"));
        }
        return watchFeatureCache.booleanValue();
    }

    @TargetApi(24)
    public static boolean isCnWatchDevice(Context context) {
        if (cnGoogleFeatureCache == null) {
            cnGoogleFeatureCache = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
        }
        // Both features must be present. The watch check only runs, and only fills its cache, when
        // the first feature is found.
        return cnGoogleFeatureCache.booleanValue() && isWatchDevice(context);
    }

    /**
     * Returns null for a null or empty array, or when length is not in 1 to bytes.length. Only the
     * first length bytes are dumped.
     */
    public static String hexDump(byte[] bytes, int length) {
        if (bytes == null) {
            return null;
        }
        int arrayLength = bytes.length;
        if (arrayLength == 0 || length <= 0 || length > arrayLength) {
            return null;
        }
        // Reserves about 57 characters per 16-byte row, rounding the row count up.
        StringBuilder stringBuilder = new StringBuilder(((length + 16) - 1) / 16 * 57);
        int remaining = length;
        int column = 0;
        int index = 0;
        while (remaining > 0) {
            if (column == 0) {
                // Offsets use 4 hex digits when the whole dump stays below 64 KiB, otherwise 8.
                if (length < 65536) {
                    stringBuilder.append(String.format("%04X:", new Object[]{Integer.valueOf(index)}));
                } else {
                    stringBuilder.append(String.format("%08X:", new Object[]{Integer.valueOf(index)}));
                }
            } else if (column == 8) {
                stringBuilder.append(" -");
            }
            // Ten bytes 00 to 09 produce "0000: 00 01 02 03 04 05 06 07 - 08 09" and a newline. A
            // " -" separator precedes the ninth byte of each row.
            stringBuilder.append(String.format(" %02X", new Object[]{Integer.valueOf(bytes[index] & 255)}));
            remaining--;
            column++;
            if (column == 16 || remaining == 0) {
                column = 0;
                stringBuilder.append('\n');
            }
            index++;
        }
        return stringBuilder.toString();
    }

    /**
     * Writes keys and non-null values in double quotes and null values as bare null, e.g.
     * {"a":"1","b":null}. Key order follows HashMap iteration, and keys and values must be Strings
     * or the casts throw.
     */
    public static void appendMapAsJson(StringBuilder stringBuilder, HashMap hashMap) {
        stringBuilder.append("{");
        Iterator it = hashMap.keySet().iterator();
        boolean first = true;
        while (it.hasNext()) {
            String str = (String) it.next();
            String value = (String) hashMap.get(str);
            if (first) {
                first = false;
            } else {
                stringBuilder.append(",");
            }
            stringBuilder.append("\"").append(str).append("\":");
            if (value == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append("\"").append(value).append("\"");
            }
        }
        stringBuilder.append("}");
    }

    public static boolean isAtLeastO() {
        // True on API 26 and above, or on preview builds whose codename is O or starts with OMR or
        // ODR.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || "O".equals(Build.VERSION.CODENAME) || Build.VERSION.CODENAME.startsWith("OMR") || Build.VERSION.CODENAME.startsWith("ODR");
    }

    public static boolean isGmsSignatureValid(Context context, int uid) {
        // First confirms that uid owns the package; otherwise it returns false without reading any
        // signatures.
        if (!isPackageAllowed(context, uid, "com.google.android.gms")) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            if (Log.isLoggable("UidVerifier", Log.DEBUG)) {
                Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
            }
            return false;
        }
        GoogleSignatureVerifier instance = GoogleSignatureVerifier.getInstance(context);
        if (packageInfo != null) {
            // Release-signed packages pass at once. Test-signed packages pass only when the device
            // honors debug certificates; otherwise a warning is logged and the method falls
            // through to false.
            if (GoogleSignatureVerifier.isGoogleSigned(packageInfo, false)) {
                return true;
            }
            if (GoogleSignatureVerifier.isGoogleSigned(packageInfo, true)) {
                if (GooglePlayServicesUtilLight.honorsDebugCertificates(instance.mContext)) {
                    return true;
                }
                Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
            }
        }
        return false;
    }

    @TargetApi(19)
    public static boolean isPackageAllowed(Context context, int uid, String str) {
        // Asks the package manager whether the given uid owns the package name str.
        return Wrappers.packageManager(context).uidHasPackageName(uid, str);
    }
}
