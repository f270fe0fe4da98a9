/*
 * Protobuf-lite message with one string field, tag_. dispatchMethod returns, by selector, a field
 * table, a new instance, a TagMessageBuilder, the shared default instance, or a lazily created
 * parser. The static block marks the default instance immutable and registers it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TagMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final TagMessage DEFAULT_INSTANCE = new TagMessage();
    public String tag_ = "";

    static {
        // Clears the mutable flag bit on the default instance before it is registered, so the
        // shared instance counts as immutable.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(TagMessage.class, DEFAULT_INSTANCE);
    }

    private TagMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\10", new Object[]{"tag_"});
            case 3:
                return new TagMessage();
            case 4:
                return new TagMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only while PARSER is null does a caller lock the class; the second check inside
                // the lock ensures every caller returns one shared parser.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (TagMessage.class) {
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
