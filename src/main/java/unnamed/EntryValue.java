/*
 * Holds one value object selected by valueCase, naming Envelope, MessageWrapperAlt and
 * ReferenceHolder as its message classes. bT answers operation codes with schema data, new
 * instances or builders, DEFAULT_INSTANCE, or a parser built when first requested while none is
 * stored. Its constructor and PARSER are public.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EntryValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * 0 in a new instance while value is null; the schema array lists value first, then this
     * field, then the three classes.
     */
    public int valueCase = 0;
    public Object value;

    public static final EntryValue DEFAULT_INSTANCE;

    public static volatile Parser PARSER;

    static {
        EntryValue instance = new EntryValue();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        // Registers the instance by class in the base class's shared map.
        GeneratedMessageLite.defaultInstanceMap.put(EntryValue.class, instance);
    }

    public EntryValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // Subtracts one before matching: 4 gives case 3 and a new EntryValue, and 5 gives case 4
        // and a new EntryValueBuilder.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"value", "valueCase", Envelope.class, MessageWrapperAlt.class, ReferenceHolder.class};
                EntryValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\3\1\0\1\3\3\0\0\0\1\74\0\2\74\0\3\74\0", objArr);
            }
            case 3:
                return new EntryValue();
            case 4:
                return new EntryValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EntryValue.class) {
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
