/*
 * A protobuf lite message with no fields. Its static block builds and registers one default
 * instance before any lookup. dynamicMethod returns that instance, fresh instances, a builder, an
 * empty schema or a parser created on first request and then reused. With a private constructor,
 * new instances come only through case 3.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class NotificationRateLimitingExperiment extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NotificationRateLimitingExperiment DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        NotificationRateLimitingExperiment notificationRateLimitingExperiment = new NotificationRateLimitingExperiment();
        DEFAULT_INSTANCE = notificationRateLimitingExperiment;
        // Clearing the top bit (for instance -1 becomes 2147483647) marks the registered default
        // instance immutable in the lite runtime.
        notificationRateLimitingExperiment.memoizedSerializedSize = notificationRateLimitingExperiment.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(NotificationRateLimitingExperiment.class, notificationRateLimitingExperiment);
    }

    private NotificationRateLimitingExperiment() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // i minus one chooses the case: i of 1 yields byte 1, and i of 2 or any i outside 1 to 7
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // No field names are given, as the class declares no fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new NotificationRateLimitingExperiment();
            case 4:
                return new NotificationRateLimitingExperimentBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Returns the cached parser without locking when present; otherwise it re-checks
                // under the class lock so only one is built, and the volatile write makes it
                // visible to other threads.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (NotificationRateLimitingExperiment.class) {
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
