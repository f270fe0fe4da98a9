/*
 * A lite protobuf message whose dynamicMethod answers the runtime's numbered requests: the
 * initialization check, the schema info, new instances, builders, the shared default and a parser
 * made on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The delivery part of a product group: the delivery window (civil dates) and the detail and
 * summary texts of the shipment card.
 */
public final class DeliveryInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeliveryInfo DEFAULT_INSTANCE = new DeliveryInfo();
    private static volatile Parser PARSER;
    /**
     * Null until set, while both text fields start as empty strings rather than null.
     */
    public RangePair deliveryWindow;
    public String detailText = "";
    public String summaryText = "";

    static {
        // Clears the sign bit of the default instance's memoized size and keeps its lower bits.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(DeliveryInfo.class, DEFAULT_INSTANCE);
    }

    private DeliveryInfo() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // The cases are shifted by one, so method 1 lands on case 0 and method 7 on case 6; method
        // 2 and any unlisted number return null.
        switch (method - 1) {
            case 0:
                // A byte 1 reports every instance as initialized, whatever its fields hold.
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\11\2\10\3\10", new Object[]{"deliveryWindow", "detailText", "summaryText"});
            case 3:
                return new DeliveryInfo();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // The second read under the class lock keeps concurrent first callers to one
                    // parser, and the volatile field publishes it to other threads.
                    synchronized (DeliveryInfo.class) {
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
