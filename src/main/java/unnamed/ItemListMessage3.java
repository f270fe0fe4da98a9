/*
 * Lite protobuf message whose one field, entries, is a repeated list; the object array pairs that
 * name with ItemMessage.class. The constructor is private, so instances come only from
 * DEFAULT_INSTANCE, the builder or bT's new-instance case.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ItemListMessage3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
	
    private ItemListMessage3(){
    }
    
    @Override
    public final Object bT(int method, Object arg) {
        // method - 1 selects the case: 1 yields the byte 1, 3 schema info, 4 a new empty message,
        // 5 a builder, 6 DEFAULT_INSTANCE and 7 the parser; anything else returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = {"entries", ItemMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", objectArray);
            case 3:
                return new ItemListMessage3();
            case 4:
                return new ItemListMessageBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized (ItemListMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
    
    static {
        final ItemListMessage3 instance = new ItemListMessage3();
        DEFAULT_INSTANCE = instance;
        // ANDing with Integer.MAX_VALUE clears only the sign bit of the memoized value and keeps
        // its other 31 bits.
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(ItemListMessage3.class, instance);
    }
    
    
    private static volatile Parser PARSER;
    public static final ItemListMessage3 DEFAULT_INSTANCE;
    /**
     * Starts as the shared static EMPTY_LIST, so every new message refers to the same list object
     * until the field is reassigned.
     */
    public Internal.ProtobufList entries = ProtobufArrayList.EMPTY_LIST;
}
