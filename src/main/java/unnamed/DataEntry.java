package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One keyed entry of a data bundle: the key and its FieldValue.
 */
public final class DataEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataEntry DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0;
    public String key = "";
    public FieldValue value;

    static {
        DataEntry message = new DataEntry();
        DEFAULT_INSTANCE = message;
        // Mark the default instance immutable and register it.
        message.memoizedState = message.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(DataEntry.class, message);
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // key (1, has-bit 0) and value (2, has-bit 1), as toDataItems sets them.
                Object[] objects = {"bitField0", "key", "value"};
                String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\b\u0000\u0002\t\u0001";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new DataEntry();
            case 4:
                return new DataEntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DataEntry.class) {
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
