/*
 * Holds a single float and serves the protobuf lite runtime through one index-dispatched method.
 * That method returns a constant byte, message info naming "scale", a fresh instance, a builder,
 * the default instance or the parser. DEFAULT_INSTANCE is set by the static block at class load,
 * and the builder and the parser both start from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FloatHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public float scale;

    public static final FloatHolder DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private FloatHolder() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // Case 0 returns the constant byte 1 for every instance without inspecting any field.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "scale"
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\1", fields);
            }
            case 3: return new FloatHolder();
            case 4: return new FloatHolderBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // The second null check under the lock stops two threads that both saw null from
                // each creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FloatHolder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }

    static {
        FloatHolder defaultInstance = new FloatHolder();
        DEFAULT_INSTANCE = defaultInstance;
        // Masking with Integer.MAX_VALUE clears just the sign bit.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(FloatHolder.class, defaultInstance);
    }
}
