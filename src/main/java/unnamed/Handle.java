/*
 * Lite protobuf message with six object fields, all null until set. Its default is created at load
 * and registered by class. dynamicMethod shifts the request code down by one before choosing among
 * the schema, new instances, builders, the default and one lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One element of EmptyMessage5's repeated field.
 */
public final class Handle extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * PARSER stays null until first requested, so its position before DEFAULT_INSTANCE is
     * harmless. The static block must follow DEFAULT_INSTANCE, which it reads.
     */
    public static volatile Parser PARSER;
    public static final Handle DEFAULT_INSTANCE = new Handle();
    public ShipmentInfo shipment;
    public ItemInfo info;
    /** The first and second text entries; unset reads as null. */
    public Envelope5 primary;
    public Envelope5 secondary;
    /** A car request's payload (unset reads as null) and its event time. */
    public Label3 payload;
    public Envelope5 envelope;

    static {
        // Clears only the top bit of memoizedSerializedSize; the lower 31 bits are kept as they
        // were.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Handle.class, DEFAULT_INSTANCE);
    }

    private Handle() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Example of the shift: code 1 lands on case 0 and returns the byte 1, code 3 reaches the
        // schema and code 7 the parser. Code 2 and anything above 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Names are bound to the schema string by position, so the six must keep the field
                // order it describes.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\6\0\0\1\6\6\0\0\0\1\11\2\11\3\11\4\11\5\11\6\11", new Object[]{"shipment", "info", "primary", "secondary", "payload", "envelope"});
            case 3:
                return new Handle();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // One parser per class: the volatile read skips the lock once it is set, and the
                // locked reread stops a second creation.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Handle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
