/*
 * Protobuf-lite message type with a single string field, text, starting as an empty string, plus a
 * private int bitField. The dispatcher returns layout info, new instances, TextValueBuilder
 * objects, the shared default instance, or a parser created on first request. The static block
 * creates and registers the default instance before any builder or parser needs it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TextValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TextValue defaultInstance;
    private static volatile Parser parser;
    private int bitField;
    public String text = "";

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        // The id minus one picks the case: id 1 gives the byte 1, id 4 a new TextValue; id 2 and
        // ids outside 1 to 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array names the Java field text that the layout refers to, so
                // renaming the field means changing this entry too.
                return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\0\0\1\10", new Object[]{"text"});
            case 3:
                return new TextValue();
            case 4:
                return new TextValueBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser kdqVar = parser;
                // Lock-free read first, then a recheck inside the class lock, so racing first
                // callers still share one parser.
                if (kdqVar == null) {
                    synchronized (TextValue.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        TextValue textValue = new TextValue();
        defaultInstance = textValue;
        // Clears the top bit of memoizedState; 0x80000000 becomes 0, and the low bits stay
        // unchanged.
        textValue.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(TextValue.class, textValue);
    }

    private TextValue() {
    }
}
