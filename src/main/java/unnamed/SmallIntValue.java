/*
 * Carries one int, value, which is named in the schema array and is 0 in a new instance. bT
 * answers each operation code with the byte 1, schema data, a new SmallIntValue or
 * SmallIntValueBuilder, DEFAULT_INSTANCE, or a parser cached after it is first created.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SmallIntValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int value;

    public static final SmallIntValue DEFAULT_INSTANCE;

    /**
     * Volatile so threads reading without the lock see a parser only once it is fully built.
     */
    private static volatile Parser PARSER;

    static {
        SmallIntValue instance = new SmallIntValue();
        DEFAULT_INSTANCE = instance;
        // Clears only the top bit; a fresh 0 stays 0.
        instance.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SmallIntValue.class, instance);
    }

    private SmallIntValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // A code of 3 reaches case 2 and builds new schema data from the name array and
        // DEFAULT_INSTANCE.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"value"};
                SmallIntValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\0\0\1\4", objArr);
            }
            case 3:
                return new SmallIntValue();
            case 4:
                return new SmallIntValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SmallIntValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Built from DEFAULT_INSTANCE, which the static block set when the
                            // class loaded.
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
