/*
 * Holds one value object chosen by valueCase, plus a separate Attachment message. bT maps
 * operation codes to schema data naming value, valueCase and attachment, to fresh instances or
 * builders, to DEFAULT_INSTANCE, or to a parser built once and then reused.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ChoiceValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int valueCase = 0;
    public Object value;
    /**
     * Separate from the value slot and null in a new instance.
     */
    public Attachment attachment;

    public static final ChoiceValue DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    static {
        ChoiceValue instance = new ChoiceValue();
        DEFAULT_INSTANCE = instance;
        // Keeps every bit of the memoized field except the top one; a fresh 0 stays 0.
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ChoiceValue.class, instance);
    }

    private ChoiceValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // Each code is one above its case label: 3 gives case 2 and the schema, and 6 gives case 5
        // and DEFAULT_INSTANCE.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"value", "valueCase", "attachment"};
                ChoiceValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\2\1\0\1\2\2\0\0\0\1\73\0\2\11", objArr);
            }
            case 3:
                return new ChoiceValue();
            case 4:
                return new ChoiceValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChoiceValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            // Stored in the volatile field before the local, so later callers skip
                            // the lock.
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
