/*
 * A protobuf-lite message for one product group: two sub-messages, an int status and a repeated
 * list of ItemText messages. The schema's object array names ItemText.class so the runtime can
 * build the list's elements. Like its sibling messages it keeps a registered default instance and
 * a parser made once under a lock, both served through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

import com.google.protobuf.Internal;

/**
 * One product group of an order: its product info, its delivery info, its delivery status
 * (0 to 15, mapped to the status texts by ShipmentCardBinder) and its item lines.
 */
public final class ProductGroup extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProductGroup DEFAULT_INSTANCE = new ProductGroup();
    private static volatile Parser PARSER;
    /**
     * Null on a fresh instance; the same holds for details.
     */
    public ProductInfo productInfo;
    public DeliveryInfo details;
    public int status;
    /** ItemText messages, one per item line. */
    public Internal.ProtobufList items = GeneratedMessageLite.emptyProtobufList();

    static {
        // Masks off the top bit of the default instance's memoized serialized size and keeps the
        // other 31 bits.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ProductGroup.class, DEFAULT_INSTANCE);
    }

    private ProductGroup() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Subtracts one, so case 0 answers request 1 and case 6 answers request 7; request 2 falls
        // to default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names in the object array follow field declaration order, with
                // ItemText.class placed after items to give the element type of that repeated
                // field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\1\0\1\11\2\11\3\4\4\33", new Object[]{"productInfo", "details", "status", "items", ItemText.class});
            case 3:
                return new ProductGroup();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The field is volatile, so a parser published by one thread is seen whole by
                // others.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProductGroup.class) {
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
