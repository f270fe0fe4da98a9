/*
 * A protobuf-lite message holding a single Heading sub-message. Its static block masks the default
 * instance's memoized size and registers that instance by class; dynamicMethod then serves the
 * runtime's requests for the initialized flag, the one-field schema, fresh instances, a builder,
 * the default instance and a cached parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The product part of an order's product group: the heading its suggestion chip shows (the
 * older nano message of the same name carries title, price and store fields instead).
 */
public final class ProductInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProductInfo DEFAULT_INSTANCE = new ProductInfo();
    private static volatile Parser PARSER;
    /**
     * Null on a fresh instance, the default one included, so readers must handle an unset heading.
     */
    public Heading heading;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ProductInfo.class, DEFAULT_INSTANCE);
    }

    private ProductInfo() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Case n answers request n + 1; request 2 has no case and yields null.
        switch (method - 1) {
            case 0:
                // Always 1: no field is checked before a message counts as initialized.
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\11", new Object[]{"heading"});
            case 3:
                return new ProductInfo();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only when the unlocked read sees null does a thread lock and recheck before
                // creating the parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProductInfo.class) {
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
