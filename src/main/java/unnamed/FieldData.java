package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The data of one bundle value: the field that matches its FieldValue type, a nested bundle's
 * entries, a list's values, or an asset's index into the asset list sent along.
 */
public final class FieldData extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FieldData DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0;
    public ByteString bytesValue = ByteString.EMPTY;
    public String stringValue = "";
    public double doubleValue;
    public float floatValue;
    public long longValue;
    public int intValue;
    public int byteValue;
    public boolean booleanValue;
    public long assetIndex;
    public Internal.ProtobufList bundleEntries = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList listValues = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList stringArrayValues = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList longArrayValues = ProtobufArrayList.EMPTY_LIST;
    public Internal.ProtobufList floatArrayValues = ProtobufArrayList.EMPTY_LIST;

    static {
        FieldData message = new FieldData();
        DEFAULT_INSTANCE = message;
        // Mark the default instance immutable and register it.
        message.memoizedState = message.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(FieldData.class, message);
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The singular values 1-8 in field order with has-bits 0-7 (the bits newFieldValue
                // sets), then the bundle entries (9), list values (10), string and long arrays (11,
                // 12), the asset index (13, has-bit 8) and the float array (14), as DataBundle writes them.
                Object[] objects = {"bitField0", "bytesValue", "stringValue", "doubleValue", "floatValue", "longValue",
                    "intValue", "byteValue", "booleanValue", "bundleEntries", DataEntry.class, "listValues",
                    FieldValue.class, "stringArrayValues", "longArrayValues", "assetIndex", "floatArrayValues"};
                String info = "\u0001\u000e\u0000\u0001\u0001\u000e\u000e\u0000\u0005\u0000"
                    + "\u0001\n\u0000\u0002\b\u0001\u0003\u0000\u0002\u0004\u0001\u0003\u0005\u0002\u0004"
                    + "\u0006\u0004\u0005\u0007\u000f\u0006\b\u0007\u0007"
                    + "\t\u001b\n\u001b\u000b\u001a\f\u0014\r\u0002\b\u000e\u0013";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new FieldData();
            case 4:
                return new FieldDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldData.class) {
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
