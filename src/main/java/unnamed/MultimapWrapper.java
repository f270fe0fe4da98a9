/*
 * Wraps one untyped delegate whose real type depends on the constructor used, and each method
 * casts it to the type it needs. join and appendAll use it as a separator string, put2 and build
 * as a Map of key to value collections, add as an ElementCollector, and copyOf as a Lookup.
 * Calling a method on an instance built for another role fails with ClassCastException. put2 fills
 * the map and build snapshots it into a jdu.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.collect.ImmutableList;
import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapWrapper {
    private static MultimapWrapper instance;
    public final Object delegate;

    /**
     * Joins elements with the delegate as separator, placed only between elements. Example:
     * separator ", " with elements 1 and "a" gives "1, a". An empty iterator appends nothing, and
     * a null element makes toCharSequence throw.
     */
    public final void appendAll(StringBuilder builder, Iterator iterator) {
        // Appended through Appendable, whose append methods declare IOException.
        Appendable appendable = builder;
        try {
            if (iterator.hasNext()) {
                appendable.append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    appendable.append((CharSequence) delegate);
                    appendable.append(toCharSequence(iterator.next()));
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public final jdu build() {
        Collection collection = ((Map) this.delegate).entrySet();
        // An empty entry set returns the shared EmptyMultimap.EMPTY instead of building anything.
        if (collection.isEmpty()) {
            return EmptyMultimap.EMPTY;
        }
        ImmutableMapBuilder builder = new ImmutableMapBuilder(collection.size());
        int i = 0;
        for (Map.Entry entry : (Collection<Map.Entry>) collection) {
            Object key = entry.getKey();
            ImmutableList valueList = ImmutableList.copyOf((Collection) entry.getValue());
            // Keys whose collection is empty are dropped, and i totals the kept values. Example:
            // a→[1,2] and b→[] yield one key and a count of 2.
            if (!valueList.isEmpty()) {
                builder.put(key, valueList);
                i += valueList.size();
            }
        }
        return new jdu(builder.build(), i);
    }

    public MultimapWrapper() {
        this.delegate = EmptyFactory.create();
    }

    public final void put2(Object key, Object value) {
        CollectionHelpers.checkEntryNotNull(key, value);
        Collection values = (Collection) ((Map) this.delegate).get(key);
        // The first value for a key creates its list. Later values, duplicates included, are
        // appended in order.
        if (values == null) {
            values = new ArrayList<>();
            ((Map) this.delegate).put(key, values);
        }
        values.add(value);
    }

    public final String join(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        StringBuilder builder = new StringBuilder();
        appendAll(builder, iterator);
        return builder.toString();
    }

    public final void add(Object obj) {
        ((ElementCollector) this.delegate).accept(obj);
    }

    public final MultimapWrapper copyOf() {
        // Wraps the Lookup delegate in a LookupMultimap and returns a new wrapper around that.
        LookupMultimap lookupMultimap = new LookupMultimap((Lookup) this.delegate);
        LookupOption defaultOption = LookupDefaults.DEFAULT;
        return new MultimapWrapper(lookupMultimap);
    }

    /**
     * The byte-array arguments here and in the three-argument constructor are ignored; their count
     * only selects which delegate is created.
     */
    private MultimapWrapper(byte[] marker) {
        this.delegate = new Handler(Looper.getMainLooper(), new MainHandlerCallback(this));
    }

    public MultimapWrapper(byte[] marker1, byte[] marker2, byte[] marker3) {
        this.delegate = new ElementCollector();
    }

    public MultimapWrapper(LookupMultimap delegate) {
        this.delegate = delegate;
    }

    public MultimapWrapper(String delegate) {
        this.delegate = delegate;
    }

    public MultimapWrapper(Lookup delegate) {
        this.delegate = delegate;
    }

    public MultimapWrapper(ResultHolder delegate) {
        this.delegate = delegate;
    }

    static final CharSequence toCharSequence(Object o) {
        Objects.requireNonNull(o);
        // CharSequences pass through unchanged; any other object is joined through toString.
        return o instanceof CharSequence ? (CharSequence) o : o.toString();
    }

    public static MultimapWrapper withSeparator(String separator) {
        return new MultimapWrapper(separator);
    }

    public static MultimapWrapper getInstance() {
        // Created with a main-looper Handler delegate on the first call and returned on every
        // later call.
        if (instance == null) {
            instance = new MultimapWrapper((byte[]) null);
        }
        return instance;
    }
}
