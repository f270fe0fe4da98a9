/*
 * Protobuf lite message with errorCode and status integers, used as the request type of the
 * configuration-started RPC in LockScreenRegistry. The runtime calls bT to obtain schema info,
 * instances, builders, the default instance and a cached parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ConfigurationStartedRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConfigurationStartedRequest DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int errorCode;
    public int status;

    static {
        DEFAULT_INSTANCE = new ConfigurationStartedRequest();
        // Clears only the sign bit of memoizedSerializedSize, so 0x80000003 becomes 3, before the
        // default instance is published in defaultInstanceMap.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ConfigurationStartedRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        // i is one above the case label: i=1 gives byte 1, i=5 gives a new
        // ConfigurationStartedRequestBuilder, and codes with no case, including 2, return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", new Object[]{"errorCode", "status"});
            case 3:
                return new ConfigurationStartedRequest();
            case 4:
                return new ConfigurationStartedRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigurationStartedRequest.class) {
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
