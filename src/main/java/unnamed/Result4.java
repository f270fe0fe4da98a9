/*
 * Result4 is a protobuf-lite message with one message-typed field, session, whose layout the
 * library reads from the RawMessageInfo in dynamicMethod. Its constructor is private, so instances
 * come only from DEFAULT_INSTANCE and dynamicMethod's new-instance case. The default instance is
 * registered by class at load, and dynamicMethod also returns new ResultBuilder objects and a
 * parser created once and shared.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class Result4 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Result4 DEFAULT_INSTANCE = new Result4();
    public Session session;

    static {
        // Runs after the default instance is constructed; the mask clears only the top bit of its
        // memoized size.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Result4.class, DEFAULT_INSTANCE);
    }

    private Result4() {
        Internal.ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // After subtracting one, values 1 and 3 to 7 reach a case; 2 and all others return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\11", new Object[]{
                        "session"});
            case 3:
                return new Result4();
            case 4:
                return new ResultBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Volatile plus a locked re-check builds the parser at most once and publishes it
                // fully constructed to other threads.
                if (parser == null) {
                    synchronized (Result4.class) {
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
