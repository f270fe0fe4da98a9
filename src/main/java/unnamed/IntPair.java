/*
 * Holds two int fields, width and height, and answers the protobuf lite runtime through one
 * index-dispatched method. That method returns a constant byte, message info, new instances,
 * builders, the default instance or a lazily created parser. ListRecord lists IntPair.class in its
 * own info array, which ties the two together.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class IntPair extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public int width;
    public int height;

    public static final IntPair DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private IntPair() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                // The two names follow the declared field order and are read with the encoded
                // string; change both in step.
                Object[] fields = new Object[]{
                        "width",
                        "height"
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", fields);
            }
            case 3: return new IntPair();
            case 4: return new IntPairBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // The volatile PARSER is copied once to a local and rechecked under the class lock
                // only when null, so at most one parser is made.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (IntPair.class) {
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
        IntPair defaultInstance = new IntPair();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(IntPair.class, defaultInstance);
    }
}
