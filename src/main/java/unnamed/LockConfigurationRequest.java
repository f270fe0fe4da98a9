/*
 * Protobuf lite message pairing a nested LockConfigurationResult with an integer status. bT
 * answers the runtime's requests for schema info, new instances, builders, the default instance
 * and a parser cached after first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LockConfigurationRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LockConfigurationRequest DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    /**
     * Holds null until it is set or parsed; the schema names this field so the runtime can read
     * and write the nested message.
     */
    public LockConfigurationResult result;
    public int status;

    static {
        DEFAULT_INSTANCE = new LockConfigurationRequest();
        // Here the sign bit of memoizedState is cleared, so 0x80000001 becomes 1, before the
        // instance is registered by class.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(LockConfigurationRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\11\2\4", new Object[]{"result", "status"});
            case 3:
                return new LockConfigurationRequest();
            case 4:
                return new LockConfigurationRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read once into a local; only when it is null does a thread lock the
                // class, recheck it and build the parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LockConfigurationRequest.class) {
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
