/*
 * A protobuf-lite message with a name string and an int of presence bits. The runtime reaches its
 * schema, new instances, builder, shared default and parser only through the integer codes of
 * dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Names one setting (e.g. RECENT_PHOTOS).
 */
public final class SettingIdentifier extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SettingIdentifier DEFAULT_INSTANCE = new SettingIdentifier();
    private static volatile Parser PARSER;
    public int presenceBits;
    public String name = "";

    static {
        // Clears the top bit of the shared default instance's memoizedState before the instance is
        // published.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        // The map is keyed by class, so code holding only SettingIdentifier.class can find this
        // default instance.
        GeneratedMessageLite.defaultInstanceMap.put(SettingIdentifier.class, DEFAULT_INSTANCE);
    }

    private SettingIdentifier() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes 1 and 3 to 7 each give one fixed answer; any other code, 2 included, gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\1\0\1\2\2\1\0\0\0\2\10\1", new Object[]{"presenceBits", "name"});
            case 4:
                return new SettingIdentifier();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                // Double-checked creation: once a parser exists, the volatile read skips the lock,
                // and the recheck under the class lock stops two racing threads from each
                // publishing one.
                if (parser == null) {
                    synchronized (SettingIdentifier.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
