/*
 * A protobuf-lite message holding one int field, code, which starts at 0. dynamicMethod returns
 * the schema, new instances, a StatusResponseBuilder, the shared default and a parser created on
 * first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class StatusResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    /**
     * The field initializer runs before the static block, which then changes and registers this
     * same object.
     */
    public static final StatusResponse DEFAULT_INSTANCE = new StatusResponse();
    public int code;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The get case always reports 1, and the set case returns null without storing anything.
        byte initialized = 1;
        switch (method - 1) {
            case 0:
                return initialized;
            case 1:
            default:
                return null;
            case 2:
                // The single name, code, is matched by position to the info string.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\4", new Object[]{"code"});
            case 3:
                return new StatusResponse();
            case 4:
                return new StatusResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser current;
                Parser parser = PARSER;
                // The lock with a recheck keeps concurrent first callers from publishing two
                // parsers.
                if (parser == null) {
                    synchronized (StatusResponse.class) {
                        current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        // Clears the top bit of memoizedState, keeping the low 31 bits, so 0x80000001 becomes 1.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        defaultInstanceMap.put(StatusResponse.class, DEFAULT_INSTANCE);
    }

    /**
     * The private constructor means outside code gets instances through dynamicMethod or the
     * builder.
     */
    private StatusResponse() {
    }
}
