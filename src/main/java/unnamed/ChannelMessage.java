/*
 * Lite protobuf message with three public fields: config, enabled and header. Its bT switch hands
 * the runtime a marker byte, schema info, new instances, a builder, the shared default instance or
 * a lazily built parser. The static block must run before any builder exists, because
 * ChannelMessageBuilder passes DEFAULT_INSTANCE to its superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ChannelMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
	
	@Override
	public final Object bT(int method, Object arg) {
        // Dispatch is on method - 1, so method 1 gives the byte 1 and method 7 gives the parser.
        // Method 2, and any value outside 1 and 3 to 7, falls to default and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new ChannelMessage();
            case 4:
                return new ChannelMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelMessage.class) {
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
        final ChannelMessage instance = new ChannelMessage();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ChannelMessage.class, instance);
    }
    
    public Marker config;
    public static final ChannelMessage DEFAULT_INSTANCE;
    public boolean enabled;
    public Metrics header;
    public static volatile Parser PARSER;
}
