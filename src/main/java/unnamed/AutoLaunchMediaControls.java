/*
 * Represents an int and a boolean as a protobuf lite message. The static block creates one shared
 * default instance and registers it by class. dynamicMethod then hands the runtime that instance,
 * fresh instances, a builder, the schema, and a parser that is made once and cached.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class AutoLaunchMediaControls extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AutoLaunchMediaControls DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int count;
    public boolean enabled;

    static {
        AutoLaunchMediaControls autoLaunchMediaControls = new AutoLaunchMediaControls();
        DEFAULT_INSTANCE = autoLaunchMediaControls;
        // Masking with Integer.MAX_VALUE clears only the top bit, so -1 would become 2147483647.
        // The lite runtime keeps its mutable flag in that bit, so this marks the shared default as
        // immutable.
        autoLaunchMediaControls.memoizedSerializedSize = autoLaunchMediaControls.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(AutoLaunchMediaControls.class, autoLaunchMediaControls);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // The selector is shifted down by one, so i of 1 lands on case 0 and returns byte 1
        // without checking any field. An i of 2, or anything outside 1 to 7, yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\7", new Object[]{"count", "enabled"});
            case 3:
                return new AutoLaunchMediaControls();
            case 4:
                return new AutoLaunchMediaControlsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once into a local so the common path skips the lock.
                // The check is repeated under the class lock so racing threads build only one
                // parser.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (AutoLaunchMediaControls.class) {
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
