/*
 * Protobuf-lite message holding two long fields, start_ and stop_, which both start at 0.
 * dispatchMethod answers the runtime by selector: a field table naming both fields, a new
 * instance, a TimestampRangeMessageBuilder, the shared default instance, or a parser created on
 * first request. The static block marks the default instance immutable and registers it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TimestampRangeMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final TimestampRangeMessage DEFAULT_INSTANCE = new TimestampRangeMessage();
    public long start_;
    public long stop_;

    static {
        // Clears the top bit that GeneratedMessageLite uses as its mutable flag, so the registered
        // default instance is treated as immutable.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(TimestampRangeMessage.class, DEFAULT_INSTANCE);
    }

    private TimestampRangeMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\2\2\2", new Object[]{"start_", "stop_"});
            case 3:
                return new TimestampRangeMessage();
            case 4:
                return new TimestampRangeMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read lets later callers skip the lock; inside it, the re-read
                // ensures only one parser is ever stored and returned.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (TimestampRangeMessage.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                return null;
        }
    }
}
