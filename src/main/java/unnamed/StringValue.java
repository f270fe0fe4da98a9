/*
 * Carries one String, value, which starts as an empty string, not null, in each new instance. bT
 * maps operation codes to the byte 1, schema data, a new StringValue or StringValueBuilder,
 * DEFAULT_INSTANCE, or a parser made once and then reused.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class StringValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public String value = "";

    public static final StringValue DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    static {
        StringValue instance = new StringValue();
        DEFAULT_INSTANCE = instance;
        // Keeps every bit of memoizedState except the top one, so -1 would become 2147483647.
        instance.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(StringValue.class, instance);
    }

    private StringValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // A code of 5 reaches case 4 and a new StringValueBuilder; a code of 7 reaches case 6 and
        // the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {""};
                StringValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
            case 3:
                return new StringValue();
            case 4:
                return new StringValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StringValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Created only when the recheck under the lock still finds PARSER
                            // null.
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
