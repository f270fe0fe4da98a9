/*
 * Protobuf-lite message with two int fields, start_ and step_, and a Payload in end_ that is null
 * until set. dispatchMethod answers the runtime by selector: a field table, a new instance, a
 * RangeMessageBuilder, the shared default instance, or a lazily created and cached parser. The
 * static block marks the default instance immutable and registers it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class RangeMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final RangeMessage DEFAULT_INSTANCE = new RangeMessage();
    public int start_;
    public int step_;
    public Payload end_;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(RangeMessage.class, DEFAULT_INSTANCE);
    }

    private RangeMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The name array lists start_, step_ and end_ in declared order against the
                // default instance.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\4\2\4\3\11", new Object[]{"start_", "step_", "end_"});
            case 3:
                return new RangeMessage();
            case 4:
                return new RangeMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read avoids locking once the parser exists; the second read under
                // the lock stops a second parser from being created by a racing thread.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (RangeMessage.class) {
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
