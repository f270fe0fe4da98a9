/*
 * Holds one order as a protobuf lite message with a repeated product group list and two singular
 * sub-messages. The class load registers a frozen default instance, and the runtime calls
 * dynamicMethod with a number to get the schema, new instances, builders and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

import com.google.protobuf.Internal;
import com.google.protobuf.Timestamp;

/**
 * An order of the assistant's shipment cards: its product groups (one card each, picked by
 * ShipmentData's index), the shipment info that names it and the order time.
 */
public final class OrderInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final OrderInfo DEFAULT_INSTANCE = new OrderInfo();
    private static volatile Parser PARSER;
    /** ProductGroup messages. */
    public Internal.ProtobufList productGroups = GeneratedMessageLite.emptyProtobufList();
    /**
     * This and timestamp stay null until set; the shared default has neither.
     */
    public OrderShipmentInfo shipmentInfo;
    public Timestamp timestamp;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(OrderInfo.class, DEFAULT_INSTANCE);
    }

    private OrderInfo() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Switches on method minus one, so the cases cover numbers 1 and 3 to 7, and 2 falls to
        // null. Number 5 returns a plain Builder over the default instead of a subclass.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The Object array names the Java fields in schema order, with ProductGroup.class
                // right after the list it types. A field renamed on one side and not the other
                // breaks the mapping.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\1\0\1\33\2\11\3\11", new Object[]{"productGroups", ProductGroup.class, "shipmentInfo", "timestamp"});
            case 3:
                return new OrderInfo();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (OrderInfo.class) {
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
