/*
 * Protobuf-lite message holding a count and two ConfigOptions messages, primary and secondary. Its
 * instance fields and constructor are private, so instances come only from bT code 4 and the
 * static default. bT also serves the initialized flag, schema info, builders, the default instance
 * and a lazily created parser. For unmatched codes it records a flag of 1 or 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ModeSelector
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    private static volatile Parser parser;

    private int count;

    private ConfigOptions primary;

    private ConfigOptions secondary;

    /**
     * Starts at 2; bT code 1 returns it.
     */
    private byte initializedState = 2;

    public static final ModeSelector defaultInstance;

    /**
     * Reachable only from inside the class: bT code 4 and the static block.
     */
    private ModeSelector() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    Object[] objects = {"", "", ""};
                    ModeSelector instance = ModeSelector.defaultInstance;
                    return new RawMessageInfo(instance,
                            "", objects);
                }
            case 3:
                return new ModeSelector();
            case 4:
                return new ModeSelectorBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // The volatile read comes first; the class lock and the second read run only
                    // while no parser exists yet.
                    Parser parser = ModeSelector.parser;
                    if (parser == null) {
                        synchronized (ModeSelector.class) {
                            parser = ModeSelector.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ModeSelector.defaultInstance);
                                ModeSelector.parser = parser;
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
        defaultInstance = new ModeSelector();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ModeSelector.class, defaultInstance);
    }

}
