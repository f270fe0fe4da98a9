/*
 * Defines a protobuf lite message that nests a TimedRecord detail and a ContainerRecord holder
 * next to a count, a total and two strings, and dispatches runtime operations through bT. A mode
 * byte starting at 2 is reported by case 0 and reset by the default branch. The static block
 * creates the single default instance, clears the top bit of its memoized state and registers it
 * by class. The builder and the parser are both built on that instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class NestedRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int count;
    public TimedRecord detail;
    public static volatile Parser PARSER;
    public ContainerRecord holder;
    /**
     * Begins at 2; bT's default branch writes 0 for a null argument or 1 otherwise, and case 0
     * returns the stored value.
     */
    public byte mode = 2;
    public static final NestedRecord DEFAULT_INSTANCE;
    public String summary;
    public int total;
    public String title;

    public NestedRecord() {
        super();
        this.title = "";
        // title and summary start as empty strings, so a new record never holds null in either.
        this.summary = "";
        Internal.ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
    }

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                // The objects array holds six strings and no class entries.
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                NestedRecord defaultInstance = NestedRecord.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new NestedRecord();
            case 4:
                return new NestedRecordBuilder();
            case 5:
                return NestedRecord.DEFAULT_INSTANCE;
            case 6:
                Parser parser = NestedRecord.PARSER;
                // The volatile field is read again under NestedRecord's class lock, so at most one
                // parser is built and every caller shares it.
                if (parser == null) {
                    synchronized(NestedRecord.class) {
                        parser = NestedRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(NestedRecord.DEFAULT_INSTANCE);
                            NestedRecord.PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Method 2 and any value outside 1 to 7 arrive here. mode becomes 0 for a null
                // argument or 1 otherwise, and null is returned.
                this.mode = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        NestedRecord nestedRecord = new NestedRecord();
        DEFAULT_INSTANCE = nestedRecord;
        // Clearing the top bit of memoizedState maps -1 to 2147483647 and leaves 0 at 0.
        nestedRecord.memoizedState = nestedRecord.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(NestedRecord.class, nestedRecord);
    }
}
