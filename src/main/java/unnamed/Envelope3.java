/*
 * Defines a protobuf-lite message that nests a Velocity and an Anchor, with library requests
 * dispatched by number. It returns a constant, schema info, new instances and builders, the shared
 * default instance, and a parser created once under a class lock. The static initializer prepares
 * the default instance and records it under Envelope3.class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Envelope3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private Envelope3() {
    }

    public static final Envelope3 DEFAULT_INSTANCE;
    private static volatile Parser parser;

    public Velocity velocity;
    public Anchor anchor;

    @Override
    public final Object dispatchMethod(int method, Object arg) {
        // Method codes are 1-based; code 2 has no result.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", ""};
                // A new RawMessageInfo is built on every call; nothing here caches it.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new Envelope3();
            case 4:
                // Each call returns a separate Envelope3Builder, so callers never share builder
                // state through this method.
                return new Envelope3Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser localParser = parser;
                if (localParser == null) {
                    Class lock = Envelope3.class;
                    synchronized (lock) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }

                return localParser;
            default:
                return null;
        }
    }

    static {
        // Clear the top flag bit of the default instance and register it.
        Envelope3 instance = new Envelope3();
        DEFAULT_INSTANCE = instance;
        // Worked example: a value of 0x80000005 becomes 5, while any non-negative value is left as
        // it was.
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Envelope3.class, DEFAULT_INSTANCE);
    }
}
