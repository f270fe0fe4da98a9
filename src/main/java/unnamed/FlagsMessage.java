/*
 * Holds an int counter and two booleans as a protobuf lite message. The static block creates and
 * registers the shared default instance. dynamicMethod then returns it, new instances, a builder,
 * the schema or a cached parser. The private constructor makes case 3 the way the runtime creates
 * instances.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FlagsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FlagsMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int counter;
    public boolean enabled;
    public boolean visible;

    static {
        FlagsMessage flagsMessage = new FlagsMessage();
        DEFAULT_INSTANCE = flagsMessage;
        // Only the top bit is cleared (for example -1 becomes 2147483647), which marks the default
        // instance immutable for the lite runtime.
        flagsMessage.memoizedSerializedSize = flagsMessage.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(FlagsMessage.class, flagsMessage);
    }

    private FlagsMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // i of 1 returns byte 1, reporting initialized, and i of 2 or any i outside 1 to 7 returns
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Field names appear in the order counter, enabled, visible. Renaming or
                // reordering a field requires changing this array and the string together.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\4\2\7\3\7", new Object[]{"counter", "enabled", "visible"});
            case 3:
                return new FlagsMessage();
            case 4:
                return new FlagsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked volatile read serves the usual case; the locked re-read stops
                // duplicate parsers when threads race on first use.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (FlagsMessage.class) {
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
