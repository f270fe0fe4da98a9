/*
 * A protobuf lite message with a repeated int field and a repeated ListPart field. PartBuilder
 * fills it, and bT answers the runtime's numbered requests for the schema, instances, builder and
 * parser.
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
 * A composite part: its field kinds in order, and nested lists.
 */
public final class Part extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Part DEFAULT_INSTANCE = new Part();
    public Internal.IntList fields;
    public Internal.ProtobufList lists;

    /**
     * Both lists start as shared empty lists, so PartBuilder copies them before its first add.
     */
    public Part() {
        this.fields = IntArrayList.EMPTY_LIST;
        this.lists = ProtobufArrayList.EMPTY_LIST;
    }

    // Mark the default instance immutable and register it.
    static {
        // Placed after DEFAULT_INSTANCE so that the instance already exists when these lines run.
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Part.class, DEFAULT_INSTANCE);
    }

    public static PartBuilder newBuilder() {
        return new PartBuilder();
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Numbers 1 and 3 to 7 are answered; 2 and unknown numbers return null. Number 5 gives a
        // PartBuilder, the same as newBuilder.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Field names follow schema order, with ListPart.class naming the element type of
                // lists.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\2\0\1\26\2\33", new Object[]{"fields", "lists", ListPart.class});
            case 3:
                return new Part();
            case 4:
                return new PartBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: once the parser is set, the volatile read avoids locking.
                Parser parser = Part.PARSER;
                if (parser == null) {
                    synchronized (Part.class) {
                        parser = Part.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Part.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
