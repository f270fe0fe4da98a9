/*
 * Lite protobuf message with five fields: detail (a ResultDetail), the strings title, message and
 * link, and meta (a Timestamp). ResultMessage.class is the class that OptionsMessage pairs with
 * its entries list. bT serves the runtime schema info, instances, a builder and a parser, and the
 * private constructor keeps creation inside the class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ResultMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {


	private ResultMessage() {
    }
	
	@Override
	public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Names follow field declaration order, so adding, removing or reordering a field
                // means updating both this array and the info string.
                Object[] objectArray = {"detail", "title", "message", "link", "meta"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\11\2\10\3\10\4\10\5\11", objectArray);
            case 3:
                return new ResultMessage();
            case 4:
                return new ResultMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ResultMessage.class) {
                        parser = PARSER;
                        if(parser == null) {
                            // Created at most once: the null check is repeated under the class
                            // lock after the unlocked volatile read.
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
        final ResultMessage instance = new ResultMessage();
        DEFAULT_INSTANCE = instance;
        instance.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ResultMessage.class, instance);
    }
    
	private static volatile Parser PARSER;
    public final static ResultMessage DEFAULT_INSTANCE;
    
    public ResultDetail detail;
    public String title = "";
    public String message = "";
    public String link = "";
    public com.google.protobuf.Timestamp meta;
}
