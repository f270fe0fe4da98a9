/*
 * A protocol buffer lite message holding a packed list of int field kinds and a list of nested
 * Part messages. The runtime drives it through bT, which hands out new instances, builders, the
 * shared default and a lazily built parser; ListPartBuilder fills the two lists.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * A list part: its element field kinds in order, and nested parts.
 */
public final class ListPart extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ListPart DEFAULT_INSTANCE = new ListPart();
    public Internal.IntList fields;
    public Internal.ProtobufList parts;

    /**
     * Both lists start as shared immutable empties; the builder swaps in a mutable copy before its
     * first add.
     */
    public ListPart() {
        this.fields = IntArrayList.EMPTY_LIST;
        this.parts = ProtobufArrayList.EMPTY_LIST;
    }

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        // Registering by class lets the runtime look up this default instance.
        GeneratedMessageLite.defaultInstanceMap.put(ListPart.class, DEFAULT_INSTANCE);
    }

    public static ListPartBuilder newBuilder() {
        return new ListPartBuilder();
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Codes are shifted down by one, so case 0 answers code 1; code 2 (case 1) and any
        // unlisted code fall to the default and return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\2\0\1\26\2\33", new Object[]{"fields", "parts", Part.class});
            case 3:
                return new ListPart();
            case 4:
                return new ListPartBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = ListPart.PARSER;
                if (parser == null) {
                    synchronized (ListPart.class) {
                        parser = ListPart.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ListPart.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
