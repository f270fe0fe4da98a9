/*
 * Protobuf lite message that declares no fields of its own. bT still answers each runtime request
 * it handles, with a schema, new instances, a builder, the default instance or a lazily built
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EmptyMessage3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final EmptyMessage3 DEFAULT_INSTANCE = new EmptyMessage3();

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(EmptyMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // No objects array is passed, as the class declares no fields for one to name.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyMessage3();
            case 4:
                return new EmptyMessageBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once: later calls find the volatile field set and
                // skip the lock entirely.
                Parser parser = EmptyMessage3.PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage3.class) {
                        parser = EmptyMessage3.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            EmptyMessage3.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    /**
     * Private, so new instances come only from the static default and case 3 above.
     */
    private EmptyMessage3() {}
}
