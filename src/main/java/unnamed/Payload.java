/*
 * A protobuf lite message with no declared fields. Loading the class registers its frozen default,
 * and dynamicMethod serves the runtime's numbered requests.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A sub-message held by Envelope, PageValue and RangeMessage; no field of it is read, so all its
 * fields travel as unknown fields.
 */
public final class Payload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Payload DEFAULT_INSTANCE = new Payload();

    static {
        // Must stay after the declaration of DEFAULT_INSTANCE: static initializers run top to
        // bottom, so the default exists when its top bit is cleared and it is registered.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Payload.class, DEFAULT_INSTANCE);
    }

    private Payload() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Method minus one selects the case, so numbers 1 and 3 to 7 are answered and 2 returns
        // null. Number 5 gives a generic Builder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Payload();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Created once under the class lock; the volatile field lets later calls skip the
                // lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Payload.class) {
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
