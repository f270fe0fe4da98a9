/*
 * Lite protobuf message with six fields: the sub-messages extras (a Timestamp), primary and
 * secondary, and the strings url, description and name. bT supplies the runtime with schema info,
 * instances, a builder and a lazily created parser. The static block registers DEFAULT_INSTANCE
 * under ItemMessage.class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ItemMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

	@Override
	public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Field names in declaration order; the info string and this array must change
                // together when a field is added, removed or moved.
                Object[] objectArray = {"extras", "primary", "url", "secondary", "description", "name"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\6\0\0\1\6\6\0\0\0\1\11\2\11\3\10\4\11\5\10\6\10", objectArray);
            case 3:
                return new ItemMessage();
            case 4:
                return new ItemMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemMessage.class) {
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
        final ItemMessage message = new ItemMessage();
        DEFAULT_INSTANCE = message;
        message.memoizedSerializedSize = message.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(ItemMessage.class, message);
    }
    
    public static volatile Parser PARSER;
     
    public com.google.protobuf.Timestamp extras;
    public Item primary;
    /**
     * String fields start as "" rather than null, so an unset one reads as empty, while the
     * message fields extras, primary and secondary start null.
     */
    public String url = "";
    public static final ItemMessage DEFAULT_INSTANCE;
    public Item secondary;
    public String description = "";
    public String name = "";
}
