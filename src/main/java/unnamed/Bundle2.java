/*
 * A protobuf lite message with three fields, item, shipment and count. dynamicMethod serves the
 * runtime's requests for its schema, a new instance, a builder, the default instance and the
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One element of BundleList's repeated field: an agenda item whose item carries its time, with
 * the place (shipment) and the count a restaurant card shows.
 */
public final class Bundle2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Bundle2 DEFAULT_INSTANCE = new Bundle2();
    public Item item;
    public ShipmentInfo shipment;
    public int count;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        // Registers the default instance so that lookups of Bundle2 by class find it.
        GeneratedMessageLite.defaultInstanceMap.put(Bundle2.class, DEFAULT_INSTANCE);
    }

    private Bundle2() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Codes are shifted down by one. Case 0 always reports the message as initialized, and any
        // code not listed returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The encoded schema, with field names given in field order.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\11\2\11\3\4", new Object[]{"item", "shipment", "count"});
            case 3:
                return new Bundle2();
            case 4:
                return new Bundle2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built lazily, and checked again under the class lock so that
                // racing first callers share one instance.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Bundle2.class) {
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
