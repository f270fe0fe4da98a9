/*
 * Lite protobuf message with two string fields, key and value, both starting as "". The private
 * constructor limits creation to the class itself, which makes the default instance in its static
 * block and fresh instances in bT's case 3.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class KeyValueMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
	private KeyValueMessage() {
	}

	@Override
	public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = {"key", "value"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\10\2\10", objectArray);
            case 3:
                return new KeyValueMessage();
            case 4:
                return new KeyValueMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so the unlocked first read sees a fully built parser. The
                // second read inside synchronized keeps a racing thread from replacing one already
                // installed.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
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
        final KeyValueMessage keyValueMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyValueMessage;
        // Clears the sign bit of memoizedSerializedSize before the instance is published in
        // defaultInstanceMap.
        keyValueMessage.memoizedSerializedSize = keyValueMessage.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(KeyValueMessage.class, keyValueMessage);
    }
    private static volatile Parser PARSER;
    public static final KeyValueMessage DEFAULT_INSTANCE;
    
    public String key = "";
    public String value = "";
}
