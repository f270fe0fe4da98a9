/*
 * Label3 is a protobuf-lite message with a single string field, text, set to empty in its private
 * constructor so it is never null on a fresh instance. The library learns its layout from the
 * RawMessageInfo in dynamicMethod. The default instance is created and registered by class at
 * load; dynamicMethod's builder case returns a new TagBuilder, and its parser case returns one
 * shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Label3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Label3 DEFAULT_INSTANCE = new Label3();
    public String text;

    static {
        // Static initializers run in order, so DEFAULT_INSTANCE is set before its size field is
        // masked and it is registered.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Label3.class, DEFAULT_INSTANCE);
    }

    private Label3() {
        text = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Values 1 and 3 to 7 have cases once one is subtracted; everything else, including 2,
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\10", new Object[]{
                        "text"});
            case 3:
                return new Label3();
            case 4:
                return new TagBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Only the first caller to see null builds the parser under the class lock; the
                // volatile field publishes it to others.
                if (parser == null) {
                    synchronized (Label3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
