/*
 * Protobuf-lite message holding a count and a ConfigSettings message; ServiceBundle holds one. Its
 * instance fields and constructor are private, so bT code 4 and the static block are the only
 * creators. By code, bT returns the initialized flag, schema info, builders, the default instance
 * or a lazily built parser. For unmatched codes it records 1 or 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Toggle
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    private static volatile Parser parser;

    private int count;

    private ConfigSettings settings;

    /**
     * Starts at 2; bT code 1 returns it as is.
     */
    private byte initializedState = 2;

    public static final Toggle defaultInstance;

    private Toggle() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    Object[] objects = {"", ""};
                    Toggle instance = Toggle.defaultInstance;
                    return new RawMessageInfo(instance, "", objects);
                }
            case 3:
                return new Toggle();
            case 4:
                return new ToggleBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // The fast path skips the lock once the parser exists; the locked recheck
                    // limits creation to one parser.
                    Parser parser = Toggle.parser;
                    if (parser == null) {
                        synchronized (Toggle.class) {
                            parser = Toggle.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Toggle.defaultInstance);
                                Toggle.parser = parser;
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
        // Built during class initialization, before bT or the builder can read it.
        defaultInstance = new Toggle();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Toggle.class, defaultInstance);
    }

}
