/*
 * Protobuf lite message with two integers, mode and status, and a long timestamp. bT is the
 * runtime's single entry point for schema info, new instances, builders, the shared default
 * instance and a parser built once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class OptInUpdate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final OptInUpdate DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int mode;
    public int status;
    public long timestamp;

    static {
        DEFAULT_INSTANCE = new OptInUpdate();
        // Clears only the sign bit of memoizedState before the default is registered by class, so
        // 0x80000009 becomes 9.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(OptInUpdate.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        // bT(3, null) reaches case 2 and returns a fresh RawMessageInfo on each call, while bT(6,
        // null) returns the same DEFAULT_INSTANCE every time.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\4\2\4\3\2", new Object[]{"mode", "status", "timestamp"});
            case 3:
                return new OptInUpdate();
            case 4:
                return new OptInUpdateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // After the first use the parser is cached in the volatile PARSER.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (OptInUpdate.class) {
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
