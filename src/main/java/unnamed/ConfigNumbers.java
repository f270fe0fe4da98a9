/*
 * A protobuf-lite message with no declared fields: the runtime reaches its default instance,
 * schema, builder and parser through dynamicMethod's numbered cases, and one shared default
 * instance is registered when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** A sub-message of SessionRecord; no field of it is read, so all its fields travel as unknown fields. */
public final class ConfigNumbers extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConfigNumbers DEFAULT_INSTANCE = new ConfigNumbers();
    private static volatile Parser PARSER;

    static {
        // Clearing the high bit marks the shared default instance as immutable.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ConfigNumbers.class, DEFAULT_INSTANCE);
    }

    private ConfigNumbers() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                // Reports the message as initialized, since it has no required fields.
                return (byte) 1;
            case 3:
                // An empty info string with no objects describes a schema of zero fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ConfigNumbers();
            case 5:
                return new ConfigNumbersBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking on the volatile PARSER builds one parser lazily and
                // shares it across threads.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigNumbers.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any method number not handled here yields null.
                return null;
        }
    }
}
