/*
 * Carries one long, value, which is 0 in a new instance. bT maps operation codes to the byte 1,
 * schema data, a new LongValue or LongValueBuilder, DEFAULT_INSTANCE, or a single parser made on
 * the first request for it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LongValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public long value;

    public static final LongValue DEFAULT_INSTANCE;

    /**
     * Volatile so a parser stored under the lock is visible, fully built, to readers outside the
     * lock.
     */
    private static volatile Parser PARSER;

    static {
        LongValue instance = new LongValue();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        // Puts the default instance into the base class's shared map under LongValue.class.
        GeneratedMessageLite.defaultInstanceMap.put(LongValue.class, instance);
    }

    private LongValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // Each code is one above its case: 8 gives case 7 and null, and 4 gives case 3 and a new
        // LongValue.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {""};
                LongValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
            case 3:
                return new LongValue();
            case 4:
                return new LongValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LongValue.class) {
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
