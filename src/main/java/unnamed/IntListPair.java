/*
 * Protobuf-lite message carrying two repeated int lists. dynamicMethod gives the library the
 * default instance, schema info, new instances, an IntListPairBuilder and a parser created once on
 * demand.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class IntListPair extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final IntListPair DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Internal.IntList firstValues;
    public Internal.IntList secondValues;

    public IntListPair() {
        // Both lists start as the shared empty IntArrayList, so a new or default pair holds two
        // empty lists and no nulls.
        this.firstValues = IntArrayList.EMPTY_LIST;
        this.secondValues = IntArrayList.EMPTY_LIST;
    }

    static {
        DEFAULT_INSTANCE = new IntListPair();
        // Keeps only the low 31 bits of the memoized size before the default instance is placed in
        // the library's class-keyed map.
        DEFAULT_INSTANCE.memoizedSerializedSize &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(IntListPair.class, IntListPair.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        switch (methodToInvoke - 1) {
            case 0: {
                // Code 1 answers 1 on every call, without looking at the lists.
                return (byte) 1;
            }
            case 2: {
                final Object[] newMessageInfoArgs = {"", ""};
                return new RawMessageInfo(IntListPair.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new IntListPair();
            }
            case 4: {
                return new IntListPairBuilder();
            }
            case 5: {
                return IntListPair.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = IntListPair.PARSER;
                // Read once without locking, then checked again under the class lock, so
                // concurrent first calls still store a single parser.
                if (parser == null) {
                    synchronized (IntListPair.class) {
                        parser = IntListPair.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(IntListPair.DEFAULT_INSTANCE);
                            IntListPair.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
