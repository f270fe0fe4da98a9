/*
 * Wraps one float field named value and answers the protobuf lite runtime through a single
 * index-dispatched method. Its encoded string and one-entry array have the same shape as
 * FloatHolder's and differ only in the field name. The static block builds DEFAULT_INSTANCE once,
 * and the builder, the default-instance request and the parser all share it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FloatValue extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public float value;

    public static final FloatValue DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private FloatValue() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // Shifting by one maps argument 6 to case 5, which returns the shared default instance,
        // and argument 4 to case 3, which returns a new one.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "value"
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\1", fields);
            }
            case 3: return new FloatValue();
            case 4: return new FloatValueBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FloatValue.class) {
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
        // Registration comes last, after the field is set and masked.
        FloatValue defaultInstance = new FloatValue();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(FloatValue.class, defaultInstance);
    }
}
