/*
 * Protobuf lite message with three integers (errorCode, retryCount and status) plus a message
 * string, and the nested type of LockConfigurationRequest.result. bT serves the runtime its schema
 * info, instances, builders, the default instance and a cached parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LockConfigurationResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LockConfigurationResult DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int errorCode;
    public int retryCount;
    public int status;
    public String message = "";

    static {
        DEFAULT_INSTANCE = new LockConfigurationResult();
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(LockConfigurationResult.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        // Case labels are i minus one: bT(1, null) reports byte 1 as the memoized initialized
        // state, and bT(7, null) returns the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The four names here are matched to Java fields by name, so adding or renaming a
                // field means changing this array as well.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\4\2\4\3\4\4\10", new Object[]{"errorCode", "retryCount", "status", "message"});
            case 3:
                return new LockConfigurationResult();
            case 4:
                return new LockConfigurationResultBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LockConfigurationResult.class) {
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
