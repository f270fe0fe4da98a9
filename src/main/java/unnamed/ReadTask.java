/*
 * Wraps one deferred action behind a no-argument a(), with the type given at construction choosing
 * what a() does to the stored target. Types 0 to 7 read from an ObjectInputStream: a
 * SerializableState, a byte or float array prefixed by its length, an int array, or a boolean.
 * Types 8 to 11 act on a CallbackDispatcher, 12 loads a DataSource, 13 gets from a Provider, and
 * any other type builds an Entry from an EntryTemplate. Constructors only store the target, so a
 * type that does not match the target's class makes the cast in a() throw ClassCastException.
 */
package unnamed;

import com.google.android.gms.fitness.data.DataSource;

import javax.inject.Provider;

import java.io.ObjectInputStream;
import java.util.ListIterator;

public final class ReadTask extends lgy implements lfq {
    private final int type;
    /**
     * Holds the object a() acts on, and its runtime class must match what the case for type casts
     * it to.
     */
    final Object target;

    @Override
    public final Object a() {
        try {
            Entry entry;
            switch (this.type) {
                case 0:
                    // A fresh SerializableState fills itself from the stream, and cases 0, 1 and 2
                    // behave identically.
                    SerializableState state = new SerializableState((byte[]) null);
                    state.readObject((ObjectInputStream) this.target);
                    return state;
                case 1:
                    SerializableState state2 = new SerializableState((byte[]) null);
                    state2.readObject((ObjectInputStream) this.target);
                    return state2;
                case 2:
                    SerializableState state3 = new SerializableState((byte[]) null);
                    state3.readObject((ObjectInputStream) this.target);
                    return state3;
                case 3:
                    // The leading int is the array length. A negative value makes the allocation
                    // throw NegativeArraySizeException, and readFully throws EOFException if the
                    // stream ends early.
                    byte[] bytes = new byte[((ObjectInputStream) this.target).readInt()];
                    ((ObjectInputStream) this.target).readFully(bytes);
                    return bytes;
                case 4:
                    return StreamArrays.readIntArray((ObjectInputStream) this.target);
                case 5:
                    return Boolean.valueOf(((ObjectInputStream) this.target).readBoolean());
                case 6:
                    // Mirrors ObjectWriter type 2 by reading the length first and then that many
                    // floats, so a stream holding 3 then three floats yields a three-element
                    // array.
                    float[] floats = new float[((ObjectInputStream) this.target).readInt()];
                    ObjectInputStream objectInputStream = (ObjectInputStream) this.target;
                    for (int i = 0; i < floats.length; i++) {
                        floats[i] = objectInputStream.readFloat();
                    }
                    return floats;
                case 7:
                    return StreamArrays.readIntArray((ObjectInputStream) this.target);
                case 8:
                    ((CallbackDispatcher) this.target).cancel();
                    return ldl.a;
                case 9:
                    ((CallbackDispatcher) this.target).dispatch();
                    return ldl.a;
                case 10:
                    ldq callbacks = ((CallbackDispatcher) this.target).callbacks;
                    ListIterator iterator = callbacks.listIterator(callbacks.a);
                    // Walks back to the last enabled callback; the result is not used.
                    while (iterator.hasPrevious()) {
                        if (((DispatchCallback) iterator.previous()).enabled) {
                            break;
                        }
                    }
                    return ldl.a;
                case 11:
                    ((CallbackDispatcher) this.target).dispatch();
                    return ldl.a;
                case 12:
                    return DataSources.load((DataSource) this.target);
                case 13:
                    return ((Provider) this.target).get();
                default:
                    EntryTemplate template = (EntryTemplate) this.target;
                    // The Entry takes the template's first, second and third values plus a new lbn
                    // built from two nulls, and Entries.attach adds the template's extras
                    // afterwards.
                    entry = new Entry(template.first, template.second, new lbn(null, null), template.third);
                    Entries.attach(entry, template.extras);
                    return entry;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from stream reads or the Provider leave a() unwrapped through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    public ReadTask(DataSource dataSource, int i) {
        super(0);
        this.type = i;
        this.target = dataSource;
    }

    public ReadTask(Provider provider, int i) {
        super(0);
        this.type = i;
        this.target = provider;
    }

    public ReadTask(EntryTemplate template, int i) {
        super(0);
        this.type = i;
        this.target = template;
    }

    public ReadTask(CallbackDispatcher dispatcher, int i) {
        super(0);
        this.type = i;
        this.target = dispatcher;
    }

    public ReadTask(ObjectInputStream objectInputStream, int i) {
        super(0);
        this.type = i;
        this.target = objectInputStream;
    }

    // Rethrows checked stream exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
