/*
 * Protobuf-lite message carrying three ints (page_, pageSize_ and total_) and a bytes field,
 * tags_, that starts as ByteString.EMPTY. dispatchMethod returns, by selector, a field table
 * naming the four fields in declared order, a new instance, a PagingMessageBuilder, the shared
 * default instance, or a parser built on first request. The static block registers the default
 * instance.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PagingMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final PagingMessage DEFAULT_INSTANCE = new PagingMessage();
    public int page_;
    public int pageSize_;
    public ByteString tags_ = ByteString.EMPTY;
    public int total_;

    static {
        // Clears the mutable flag bit on the default instance, so the registered shared instance
        // is treated as immutable.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(PagingMessage.class, DEFAULT_INSTANCE);
    }

    private PagingMessage() {
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The name array lists page_, pageSize_, tags_ and total_, matching the field
                // order of the info string.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\4\2\4\3\12\4\4", new Object[]{"page_", "pageSize_", "tags_", "total_"});
            case 3:
                return new PagingMessage();
            case 4:
                return new PagingMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only a null PARSER leads into the synchronized block, and the re-check there
                // ensures racing threads end up returning the same parser.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (PagingMessage.class) {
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
