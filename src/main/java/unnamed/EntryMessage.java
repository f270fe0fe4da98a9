/*
 * Protobuf-lite message pairing an Entry in key_ with a TimestampRangeMessage in period_; both
 * fields stay null until they are set. dispatchMethod answers the runtime by selector: a field
 * table naming both fields, a new instance, an EntryMessageBuilder, the shared default instance,
 * or a lazily created parser. The static block registers the default instance by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();
    public Entry key_;
    public TimestampRangeMessage period_;

    static {
        DEFAULT_INSTANCE.memoizedHashCode = DEFAULT_INSTANCE.memoizedHashCode & Integer.MAX_VALUE;
        defaultInstanceMap.put(EntryMessage.class, DEFAULT_INSTANCE);
    }

    private EntryMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A new RawMessageInfo is built on every call; the name array lists key_ and then
                // period_ against the shared default instance.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\11\2\11", new Object[]{"key_", "period_"});
            case 3:
                return new EntryMessage();
            case 4:
                return new EntryMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while PARSER is still null, and the re-read inside it
                // keeps concurrent first calls from creating two parsers.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (EntryMessage.class) {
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
