/*
 * Holds one value object tracked by valueCase, with StringValue, IntValue, LongValue, DoubleValue
 * and BoolValue listed in its schema array as message classes. bT maps operation codes to schema
 * data, a new ScalarValue or ScalarValueBuilder, DEFAULT_INSTANCE, or a parser built on first
 * request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ScalarValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * 0 in a new instance, DEFAULT_INSTANCE included, while value is null.
     */
    public int valueCase = 0;
    public Object value;

    public static final ScalarValue DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    static {
        ScalarValue instance = new ScalarValue();
        DEFAULT_INSTANCE = instance;
        // Clears only the top bit of memoizedState, so -1 would become 2147483647.
        instance.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ScalarValue.class, instance);
    }

    private ScalarValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // A code of 6 reaches case 5 and the shared DEFAULT_INSTANCE; a code of 1 reaches case 0
        // and the byte 1.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", StringValue.class, IntValue.class, LongValue.class, DoubleValue.class, BoolValue.class};
                ScalarValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
            case 3:
                return new ScalarValue();
            case 4:
                return new ScalarValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ScalarValue.class) {
                        parser = PARSER;
                        // Checked again under the lock, so two threads that both saw null do not
                        // each store a parser.
                        if (parser == null) {
                            Parser created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            }
            case 1:
            case 7:
                return null;
        }
        return null;
    }
}
