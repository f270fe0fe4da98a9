// Stand-in for the protobuf-lite runtime (com.google.protobuf): enum and list interfaces of the
// generated messages, and small helpers.
package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.List;

public final class Internal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Internal() {
    }

    public static Object checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /** A proto enum value. Some enums of the code keep no getNumber(); asking them fails. */
    public interface EnumLite {
        default int getNumber() {
            throw new UnsupportedOperationException(getClass().getName() + " keeps no getNumber()");
        }
    }

    /**
     * Looks an enum value up by its number; null for numbers the enum does not know. Some maps of
     * the code keep no findValueByNumber(); asking them fails.
     */
    public interface EnumLiteMap {
        default EnumLite findValueByNumber(int number) {
            throw new UnsupportedOperationException(getClass().getName() + " keeps no findValueByNumber()");
        }
    }

    /** Tells whether an enum number is known (closed enums keep unknown numbers as unknown fields). */
    public interface EnumVerifier {
        boolean isInRange(int number);
    }

    /** A message's repeated field: mutable while the message is being built, frozen afterwards. */
    public interface ProtobufList extends List {
        void makeImmutable();

        boolean isModifiable();

        ProtobufList mutableCopyWithCapacity(int capacity);
    }

    /** A repeated int32/enum field kept unboxed. */
    public interface IntList extends ProtobufList {
        int getInt(int index);

        void addInt(int value);

        int setInt(int index, int value);

        @Override
        IntList mutableCopyWithCapacity(int capacity);
    }

    /** A read-only view of a list whose elements are converted on each read. */
    public static class ListAdapter extends AbstractList {
        private final List fromList;
        private final Converter converter;

        public ListAdapter(List fromList, Converter converter) {
            this.fromList = fromList;
            this.converter = converter;
        }

        @Override
        public Object get(int index) {
            return converter.convert(fromList.get(index));
        }

        @Override
        public int size() {
            return fromList.size();
        }

        /** Converts one element. Some converters of the code keep no convert(); asking them fails. */
        public interface Converter {
            default Object convert(Object from) {
                throw new UnsupportedOperationException(getClass().getName() + " keeps no convert()");
            }
        }
    }
}
