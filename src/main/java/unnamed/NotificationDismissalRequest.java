/*
 * Holds an int count, a string id and a millisecond timestamp as a protobuf lite message. The
 * static block creates and registers the default instance. dynamicMethod serves it, new instances,
 * a builder, the schema and a cached parser. No constructor is declared, so Java's public
 * no-argument constructor is available too.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class NotificationDismissalRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NotificationDismissalRequest DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int count;
    /**
     * Starts as the empty string rather than null.
     */
    public String id = "";
    public long timestampMs;

    static {
        NotificationDismissalRequest notificationDismissalRequest = new NotificationDismissalRequest();
        DEFAULT_INSTANCE = notificationDismissalRequest;
        // Only the top bit is cleared, so -1 becomes 2147483647; the lite runtime then treats this
        // default instance as immutable.
        notificationDismissalRequest.memoizedSerializedSize = notificationDismissalRequest.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(NotificationDismissalRequest.class, notificationDismissalRequest);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // i of 1 returns byte 1, meaning initialized; i of 2 or any i outside 1 to 7 falls to
        // default and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Names are in the order count, id, timestampMs. Any rename or reorder must update
                // this array and the encoded string together.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\4\2\10\3\2", new Object[]{"count", "id", "timestampMs"});
            case 3:
                return new NotificationDismissalRequest();
            case 4:
                return new NotificationDismissalRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A lock-free read handles the common case, and the locked second read prevents
                // two threads each storing a parser.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (NotificationDismissalRequest.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
