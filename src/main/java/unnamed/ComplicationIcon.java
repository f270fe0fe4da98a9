/*
 * Holds a protobuf-lite message with an int kind, a Part and a repeated list of ListPart, plus the
 * bT dispatcher through which the protobuf runtime gets its schema, new instances, builders, the
 * default instance and a shared parser. Presence of kind and type is kept in bitField0, and
 * ComplicationIconBuilder sets those bits and grows the list.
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
 * A value type: either a single kind, a composite type made of parts, or lists of parts.
 */
public final class ComplicationIcon extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ComplicationIcon DEFAULT_INSTANCE = new ComplicationIcon();
    /**
     * Presence bits: 1 marks kind as set and 2 marks type; the list has no bit.
     */
    public int bitField0;
    public int kind;
    public Part type;
    public Internal.ProtobufList lists;

    public ComplicationIcon() {
        // Starts on the shared immutable empty list, so the builder copies it before the first
        // add.
        this.lists = ProtobufArrayList.EMPTY_LIST;
    }

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationIcon.class, DEFAULT_INSTANCE);
    }

    public static ComplicationIconBuilder newBuilder() {
        return new ComplicationIconBuilder();
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // The argument is shifted down by one, so methodToInvoke 1 lands on case 0, and 2 falls
        // through to default and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\1\1\3\3\0\1\0\1\u1004\0\2\u1009\1\3\33", new Object[]{"bitField0", "kind", "type", "lists", ListPart.class});
            case 3:
                return new ComplicationIcon();
            case 4:
                return new ComplicationIconBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = ComplicationIcon.PARSER;
                if (parser == null) {
                    synchronized (ComplicationIcon.class) {
                        parser = ComplicationIcon.PARSER;
                        // Checked again under the class lock, so two threads that both pass the
                        // first check still build only one parser.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ComplicationIcon.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
