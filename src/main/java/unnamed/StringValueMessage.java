/*
 * Protobuf-lite message with one string field, value_. dispatchMethod answers the runtime by
 * selector: a field table, a new instance, a builder, the shared default instance, or a parser
 * built once and cached. The static block marks the default instance immutable and registers it
 * under this class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class StringValueMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final StringValueMessage DEFAULT_INSTANCE = new StringValueMessage();
    public String value_ = "";

    static {
        // 2147483647 is Integer.MAX_VALUE; the mask clears the top bit that GeneratedMessageLite
        // uses as its mutable flag.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 2147483647;
        defaultInstanceMap.put(StringValueMessage.class, DEFAULT_INSTANCE);
    }

    private StringValueMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\10", new Object[]{"value_"});
            case 3:
                return new StringValueMessage();
            case 4:
                return new TimelineBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: callers after the first see the cached parser through
                // the volatile read, and the re-check under the lock blocks a second creation.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (StringValueMessage.class) {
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
