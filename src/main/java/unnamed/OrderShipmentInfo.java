/*
 * A protobuf lite message with a single string field. Loading the class registers its frozen
 * default instance, and dynamicMethod answers the runtime's numbered requests for the schema,
 * instances, builder and parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The shipment part of an order: the name the shipment card shows as its title.
 */
public final class OrderShipmentInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final OrderShipmentInfo DEFAULT_INSTANCE = new OrderShipmentInfo();
    private static volatile Parser PARSER;
    /**
     * Starts non-null, so a reader of an unset name never gets null.
     */
    public String name = "";

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(OrderShipmentInfo.class, DEFAULT_INSTANCE);
    }

    private OrderShipmentInfo() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The only listed name, "name", must match the field above, since the schema is
                // bound to fields by these names.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\10", new Object[]{"name"});
            case 3:
                return new OrderShipmentInfo();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Built once under the class lock; later calls read the volatile field without
                // locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (OrderShipmentInfo.class) {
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
