/*
 * Lite protobuf message with an int code and two strings, key and value, that start as "". bT
 * hands out a marker byte, a RawMessageInfo built from DEFAULT_INSTANCE, new instances, a
 * PairMessageBuilder and a parser created once. The class has the implicit public constructor, so
 * other code can also create it directly.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
	
	@Override
	public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new PairMessage();
            case 4:
                return new PairMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Only the first caller that finds PARSER null under the class lock creates the
                // parser; later callers return the volatile field's value without locking.
                if (parser == null) {
                    synchronized (PairMessage.class) {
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
        final PairMessage instance = new PairMessage();
        DEFAULT_INSTANCE = instance;
        // Clears the sign bit of memoizedState before registration.
        instance.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(PairMessage.class, instance);
    }
    
    public int code;
    public static final PairMessage DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public String value = "";
    public String key = "";
}
