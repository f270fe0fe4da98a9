/*
 * Static helpers for argument and state checks, element access on iterables, resolving the files
 * directory and file URIs, shifting Event2 timestamps, and the low-level parts of a compact hash
 * table. The hash-table helpers share one layout. A table array, sized to a power of two by
 * createTable, holds an entry index plus one in each slot, or 0 for an empty slot. An int entries
 * array keeps each entry's next link in the bits inside mask and its hash prefix in the bits
 * outside mask. One mask must be used for every call on a given table.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function2;

public class CollectionHelpers {
    public CollectionHelpers() {}

    public CollectionHelpers(byte[] bytes) {}

    public CollectionHelpers(char[] chars) {}

    /**
     * Guards an iterator's remove(): canRemove must be true, meaning next() has run since the last
     * remove(); otherwise IllegalStateException is thrown.
     */
    public static void checkRemoveCalled(boolean canRemove) {
        Preconditions.checkState(canRemove, "no calls to next() since the last call to remove()");
    }

    /**
     * Retries once after sleeping 100 ms when the first call gives null; a second null throws, so
     * a returned directory is never null.
     */
    public static File requireFilesDir(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            SystemClock.sleep(100L);
            filesDir = context.getFilesDir();
            if (filesDir == null) {
                throw new IllegalStateException("getFilesDir returned null twice.");
            }
        }
        return filesDir;
    }

    public static void checkPositive(int occurrences) {
        if (occurrences <= 0) {
            throw new IllegalArgumentException("occurrences must be positive but was: " + occurrences);
        }
    }


    /**
     * Accepts only file-scheme URIs with no query and no authority, so a path of /a/b gives new
     * File("/a/b"). Any throwable, including the InvalidUriException thrown here, leaves unchanged
     * through sneakyThrow without being declared.
     */
    public static File uriToFile(Uri uri) {
        try {
            if (!uri.getScheme().equals("file")) {
                throw new InvalidUriException("Scheme must be 'file'");
            }
            if (!TextUtils.isEmpty(uri.getQuery())) {
                throw new InvalidUriException("Did not expect uri to have query");
            }
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                throw new InvalidUriException("Did not expect uri to have authority");
            }
            return new File(uri.getPath());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unlinks the entry matching the key (and the value, if values are given) from its bucket chain.
     * Returns the index of the removed entry, or -1 if there is none.
     */
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // The smeared hash gives both the slot (its bits inside mask) and the prefix stored in
        // each entry (its bits outside mask).
        int smearedHash = smearedHash(key);
        int tableIndex = smearedHash & mask;
        int next = tableGet(table, tableIndex);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = clearBits(smearedHash, mask);
        int lastEntryIndex = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // The stored prefix is compared first as a cheap filter, before equality on the key
            // and, only when values is non-null, on the value.
            if (clearBits(entry, mask) == hashPrefix && AnimatorResources.objectsEqual(key, keys[entryIndex]) && (values == null || AnimatorResources.objectsEqual(value, values[entryIndex]))) {
                // If the match is the chain head, the slot takes its successor; otherwise the
                // previous entry's link bits are rewritten and its prefix is kept. Example: slot
                // holds 3, entries[2] links to 7, entries[6] links to 0; removing entry 6 sets
                // entries[2]'s link to 0 and returns 6.
                int newNext = entry & mask;
                if (lastEntryIndex == -1) {
                    tableSet(table, tableIndex, newNext);
                } else {
                    entries[lastEntryIndex] = replaceBits(entries[lastEntryIndex], newNext, mask);
                }
                return entryIndex;
            }
            next = entry & mask;
            if (next == 0) {
                return -1;
            }
            lastEntryIndex = entryIndex;
        }
    }

    /**
     * Writes in whichever width createTable chose; the byte and short casts keep only the low 8 or
     * 16 bits.
     */
    public static void tableSet(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) ((byte) value);
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) ((short) value);
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /** Returns a copy of the event with the offset subtracted from each timestamp that is set. */
    public static Event2 subtractFromTimestamps(Event2 event, long offset) {
        EventBuilder2 builder = new EventBuilder2();
        builder.mergeFrom(event);
        // Bits 2, 4 and 8 of c say which timestamps are set. Unset timestamps are left
        // alone, so they never go negative.
        if ((((Event2) builder.instance).c & 2) != 0) {
            // Example: e = 1500 with offset 500 becomes 1000.
            long adjusted = ((Event2) builder.instance).e - offset;
            // copyOnWrite runs only while the top bit of memoizedSerializedSize is clear, before
            // builder.instance is written; each of the three blocks repeats this check.
            if ((((Event2) builder.instance).memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            Event2 updated = (Event2) builder.instance;
            updated.c |= 2;
            updated.e = adjusted;
        }
        if ((((Event2) builder.instance).c & 4) != 0) {
            long adjusted = ((Event2) builder.instance).f - offset;
            if ((((Event2) builder.instance).memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            Event2 updated = (Event2) builder.instance;
            updated.c |= 4;
            updated.f = adjusted;
        }
        if ((((Event2) builder.instance).c & 8) != 0) {
            long adjusted = ((Event2) builder.instance).g - offset;
            if ((((Event2) builder.instance).memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            Event2 updated = (Event2) builder.instance;
            updated.c |= 8;
            updated.g = adjusted;
        }
        return (Event2) builder.build();
    }

    /**
     * Multiplies i + 1 by 4 below 32 and by 2 from 32 on: 10 gives 44, 32 gives 66.
     */
    public static int entryCapacity(int i) {
        return (i < 32 ? 4 : 2) * (i + 1);
    }

    public static void checkStateWithMessage(boolean expression, String errorMessageTemplate, Object errorMessageArg) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, errorMessageArg));
        }
    }

    /**
     * Collections convert directly; any other iterable is first drained into a new ArrayList.
     */
    public static Object[] toArray2(Iterable iterable) {
        Collection<?> collection = iterable instanceof Collection ? (Collection) iterable : Lists.newArrayList(iterable.iterator());
        return collection.toArray();
    }

    /**
     * Iterators.getOnlyElement throws when the iterable is empty or holds more than one element.
     */
    public static Object getNext(Iterable iterable) {
        return Iterators.getOnlyElement(iterable.iterator());
    }

    /**
     * Returns the zero-based position of the first element the matcher accepts, or -1 when none
     * does.
     */
    public static int indexWhere(Iterable iterable, ObjectMatcher objectMatcher) {
        Iterator it = iterable.iterator();
        Preconditions.checkNotNull(objectMatcher, "predicate");
        int i = 0;
        while (it.hasNext()) {
            if (objectMatcher.matches(it.next())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** Returns the last element of the iterable. */
    public static Object remove(Iterable iterable) {
        // Lists answer by index; other iterables are walked to the end, and an empty one throws
        // NoSuchElementException from the first next() call.
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            throw new NoSuchElementException();
        }
        Iterator it = iterable.iterator();
        Object last;
        do {
            last = it.next();
        } while (it.hasNext());
        return last;
    }

    /**
     * Reports false instead of failing when the collection rejects the element's type or a null by
     * throwing; a null collection still throws.
     */
    public static boolean safeContains(Collection collection, Object element) {
        Preconditions.checkNotNull(collection);
        try {
            return collection.contains(element);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Zeroing marks every slot empty, because slots hold an entry index plus one.
     */
    public static void clearTable(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    /**
     * Picks the narrowest array type: 256 gives byte[256], 512 gives short[512], 131072 gives
     * int[131072].
     */
    public static Object createTable(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + i);
        } else if (i <= 256) {
            return new byte[i];
        } else {
            if (i <= 65536) {
                return new short[i];
            }
            return new int[i];
        }
    }

    public static void checkNonNegative(int i, String name) {
        if (i < 0) {
            StringBuilder sb = new StringBuilder(69);
            sb.append(name);
            sb.append(" cannot be negative but was: ");
            sb.append(i);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    public static int clearBits(int i, int mask) {
        return (~mask) & i;
    }

    /**
     * The key is checked first, so an entry with both parts null is reported as a null key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            String valueOf = String.valueOf(value);
            StringBuilder sb = new StringBuilder(valueOf.length() + 27);
            sb.append("null key in entry: null=");
            sb.append(valueOf);
            throw new NullPointerException(sb.toString());
        } else if (value == null) {
            String valueOf2 = String.valueOf(key);
            StringBuilder sb2 = new StringBuilder(valueOf2.length() + 29);
            sb2.append("null value in entry: ");
            sb2.append(valueOf2);
            sb2.append("=null");
            throw new NullPointerException(sb2.toString());
        }
    }

    /**
     * Takes the bits outside mask from i and the bits inside mask from bits, which relinks an
     * entry without touching its prefix.
     */
    public static int replaceBits(int i, int bits, int mask) {
        return (i & (~mask)) | (bits & mask);
    }

    public static int smearedHash(Object obj) {
        return smearHash(obj == null ? 0 : obj.hashCode());
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again so that the high bits of the hash reach
     * the low bits used as the slot index.
     */
    public static int smearHash(int i) {
        return (Integer.rotateLeft((i * -862048943) | 0, 15) * 461845907) | 0;
    }

    /**
     * 5 has highestOneBit 4, which is below 5, so the result is 8; 8 stays 8. If doubling past
     * 2^30 overflows, 2^30 is returned.
     */
    public static int roundUpToPowerOfTwo(int i) {
        int max = Math.max(i, 2);
        int highestOneBit = Integer.highestOneBit(max);
        if (max > ((int) ((double) highestOneBit))) {
            highestOneBit += highestOneBit;
            if (highestOneBit <= 0) {
                return 1073741824;
            }
        }
        return highestOneBit;
    }

    public static int tableGet(Object table, int i) {
        // Reads byte and short slots as unsigned, so a stored 200 comes back as 200 and not -56.
        return table instanceof byte[] ? ((byte[]) table)[i] & 255 : table instanceof short[] ? ((short[]) table)[i] & 65535 : ((int[]) table)[i];
    }

    /**
     * 5 gives roundUpToPowerOfTwo(6) = 8, while 0 gets the floor of 4.
     */
    public static int tableSize(int expectedSize) {
        return Math.max(4, roundUpToPowerOfTwo(expectedSize + 1));
    }

    /**
     * An empty List throws from get(0). For other iterables advance(it, 0) moves nothing and
     * returns 0, so the message reports 0 remaining.
     */
    public static Object getFirst(Iterable iterable) {
        Preconditions.checkNotNull(iterable);
        if (iterable instanceof List) {
            return ((List) iterable).get(0);
        }
        Iterator it = iterable.iterator();
        int remaining = Iterators.advance(it, 0);
        if (it.hasNext()) {
            return it.next();
        }
        throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (" + remaining + ")");
    }

    public static Object getOnly(Iterable iterable) {
        // Returns the first element, or null when the iterable is empty; any further elements are
        // ignored.
        return Iterators.getNext(iterable.iterator(), null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
