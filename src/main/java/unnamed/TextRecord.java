/*
 * Defines a protobuf lite message with a count, a size and three strings, and handles runtime
 * operations in bT. The strings start empty through their initializers. A mode byte starting at 2
 * is returned by case 0 and overwritten by the default branch. The static block creates and
 * registers the default instance that the builder and the parser depend on.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TextRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int count;
    public static volatile Parser PARSER;
    /**
     * Starts at 2; bT's default branch stores 0 for a null argument or 1 otherwise, and case 0
     * reports the value.
     */
    public byte mode = 2;
    public static final TextRecord DEFAULT_INSTANCE;
    public int size;
    public String note = "";
    public String name = "";
    public String label = "";

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                // Five strings and no class entries are passed to the runtime with the info
                // string.
                Object[] objects = new Object[]{"", "", "", "", ""};
                TextRecord defaultInstance = TextRecord.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new TextRecord();
            case 4:
                return new TextRecordBuilder();
            case 5:
                return TextRecord.DEFAULT_INSTANCE;
            case 6:
                Parser parser = TextRecord.PARSER;
                // The volatile read and a second check under the class lock ensure that only one
                // parser is ever stored.
                if (parser == null) {
                    synchronized(TextRecord.class) {
                        parser = TextRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(TextRecord.DEFAULT_INSTANCE);
                            TextRecord.PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Handles method 2 and all numbers outside 1 to 7, setting mode from the
                // argument's nullness and returning null.
                this.mode = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        TextRecord textRecord = new TextRecord();
        DEFAULT_INSTANCE = textRecord;
        // Clearing the top bit turns a memoized state of -1 into 2147483647 before the instance is
        // put in the map.
        textRecord.memoizedState = textRecord.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(TextRecord.class, textRecord);
    }
}
