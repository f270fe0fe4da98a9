/*
 * Carries one int, value, which is named in the schema array and is 0 in a new instance. bT maps
 * operation codes to the byte 1, schema data, a new SizeValue or SizeValueBuilder,
 * DEFAULT_INSTANCE, or a parser built once under the class lock.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SizeValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int value;

    /**
     * Final and set in the static block; case 5 returns it, and SizeValueBuilder passes it to its
     * base class.
     */
    public static final SizeValue DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    static {
        SizeValue instance = new SizeValue();
        DEFAULT_INSTANCE = instance;
        instance.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        // Registers the instance under SizeValue.class in the base class's shared map.
        GeneratedMessageLite.defaultInstanceMap.put(SizeValue.class, instance);
    }

    private SizeValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // Codes 2 and 8 reach cases 1 and 7 and give null, like any code outside 1 to 8.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"value"};
                SizeValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\0\0\1\4", objArr);
            }
            case 3:
                return new SizeValue();
            case 4:
                return new SizeValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SizeValue.class) {
                        parser = PARSER;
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
