/*
 * Protobuf-lite message holding a count and one ConfigOptions message, with private instance
 * fields and a private constructor. bT maps method codes to the initialized flag, schema info, a
 * new instance, a builder, the default instance or a lazily built parser. The new instance is the
 * only construction path besides the default. Unmatched codes record 1 or 0 according to whether
 * the argument is null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileSelector
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    private static volatile Parser parser;

    private int count;

    private ConfigOptions settings;

    /**
     * Stays 2 until the default branch of bT stores 0 or 1.
     */
    private byte initializedState = 2;

    public static final ProfileSelector defaultInstance;

    private ProfileSelector() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    Object[] objects = {"", ""};
                    ProfileSelector instance = ProfileSelector.defaultInstance;
                    return new RawMessageInfo(instance, "", objects);
                }
            case 3:
                return new ProfileSelector();
            case 4:
                return new ProfileSelectorBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // The volatile read avoids locking after creation; the locked re-read prevents
                    // a second parser from replacing the first.
                    Parser parser = ProfileSelector.parser;
                    if (parser == null) {
                        synchronized (ProfileSelector.class) {
                            parser = ProfileSelector.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ProfileSelector.defaultInstance);
                                ProfileSelector.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                initializedState = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        // The builder and the parser both start from this instance.
        defaultInstance = new ProfileSelector();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileSelector.class, defaultInstance);
    }
}
