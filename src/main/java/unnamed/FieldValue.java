package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One value of a data bundle: its type code (the FieldType numbers toFieldType reads) and, when
 * the type carries one, its data.
 */
public final class FieldValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FieldValue DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0;
    public int type;
    public FieldData data;

    static {
        FieldValue message = new FieldValue();
        DEFAULT_INSTANCE = message;
        // Mark the default instance immutable and register it.
        message.memoizedState = message.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(FieldValue.class, message);
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // type (1, has-bit 0) and data (2, has-bit 1), as newFieldValue sets them.
                Object[] objects = {"bitField0", "type", "data"};
                String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000\u0002\t\u0001";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new FieldValue();
            case 4:
                return new FieldValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
