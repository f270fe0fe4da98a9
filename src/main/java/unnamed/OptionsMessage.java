/*
 * Lite protobuf message with one repeated field, entries, whose object array pairs the name with
 * ResultMessage.class. Instances come only from inside the class: the static block builds
 * DEFAULT_INSTANCE and registers it by class, and bT returns new ones, a builder or the shared
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class OptionsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private OptionsMessage() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        // Worked case: method 5 becomes 4 after the subtraction and returns a new
        // OptionsMessageBuilder. Method 2 becomes 1, which no case handles, so it returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = {"entries", ResultMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", objectArray);
            case 3:
                return new OptionsMessage();
            case 4:
                return new OptionsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (OptionsMessage.class) {
                        parser = PARSER;
                        if(parser == null) {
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
        final OptionsMessage entity = new OptionsMessage();
        DEFAULT_INSTANCE = entity;
        // Clears the sign bit of memoizedState, keeping its low 31 bits, before the instance is
        // registered.
        entity.memoizedState = entity.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(OptionsMessage.class, entity);
    }
    
    private static volatile Parser PARSER;
    public static final OptionsMessage DEFAULT_INSTANCE;
    
    public Internal.ProtobufList entries = ProtobufArrayList.EMPTY_LIST;
}
