/*
 * Protobuf-lite message holding an enabled flag, a count and a nested ServiceBundle. By method
 * code, bT returns the initialized flag, schema info, a new instance, a builder, the shared
 * default instance or a parser created once on demand. The static block builds the default
 * instance and registers it so the base class can find it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FlagSet
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public static volatile Parser parser;

    public boolean enabled;

    public int count;

    private ServiceBundle bundle;

    /**
     * Initialized flag: 2 at start, then 1 or 0 as recorded by bT's default branch.
     */
    public byte initializedState = 2;

    public static final FlagSet defaultInstance;

    public FlagSet() {
        // This matches the field's Java default; a new FlagSet starts disabled.
        this.enabled = false;
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    Object[] objects = {"", "", ""};
                    FlagSet instance = FlagSet.defaultInstance;
                    return new RawMessageInfo(instance,
                            "", objects);
                }
            case 3:
                return new FlagSet();
            case 4:
                return new FlagSetBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // The parser is checked twice, outside and inside the class lock, so
                    // concurrent first calls share one parser.
                    Parser parser = FlagSet.parser;
                    if (parser == null) {
                        synchronized (FlagSet.class) {
                            parser = FlagSet.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(FlagSet.defaultInstance);
                                FlagSet.parser = parser;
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
        defaultInstance = new FlagSet();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(FlagSet.class, defaultInstance);
    }
}
