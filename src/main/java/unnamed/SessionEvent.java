/*
 * Protobuf lite message with a millisecond duration, a ContentLabel label and an int bitField0. bT
 * answers the runtime's numbered requests, and the schema and parser are both built from the one
 * DEFAULT_INSTANCE created at class load.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SessionEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final SessionEvent DEFAULT_INSTANCE = new SessionEvent();
    public long durationMillis;
    public int bitField0;
    public ContentLabel label;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SessionEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Codes run one above the cases: code 6 returns the shared default, and code 2, which has
        // no case, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // bitField0 is left out of the array; only the duration and the label are named.
                Object[] os = new Object[]{"durationMillis", "label"};
                SessionEvent sessionEvent = DEFAULT_INSTANCE;
                return new RawMessageInfo(sessionEvent, "\0\2\0\0\1\2\2\0\0\0\1\2\2\11", os);
            case 3:
                return new SessionEvent();
            case 4:
                return new SessionEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The fast path reads the volatile field without locking; only a thread that sees
                // null enters the synchronized block.
                Parser parser = SessionEvent.PARSER;
                if (parser == null) {
                    synchronized (SessionEvent.class) {
                        parser = SessionEvent.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            SessionEvent.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
