/*
 * Protobuf lite message holding two integers, errorCode and status, and used as the request of the
 * configuration-finished RPC in LockScreenRegistry. Its bT method gives the runtime schema info,
 * instances, builders, the default instance and a cached parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ConfigurationFinishedRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConfigurationFinishedRequest DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int errorCode;
    public int status;

    static {
        DEFAULT_INSTANCE = new ConfigurationFinishedRequest();
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ConfigurationFinishedRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The runtime binds the names in this array to the Java fields by reflection, so
                // renaming errorCode or status means changing the array as well.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", new Object[]{"errorCode", "status"});
            case 3:
                return new ConfigurationFinishedRequest();
            case 4:
                return new ConfigurationFinishedRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unsynchronized read serves the common case, and the
                // second read inside the lock stops two racing threads from each creating a
                // parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigurationFinishedRequest.class) {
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
