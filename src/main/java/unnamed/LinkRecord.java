/*
 * Defines a protobuf lite message with a count, an ExtendedRecord reference, an int target and a
 * links map, and handles runtime operations in bT. A mode byte starting at 2 is read by case 0 and
 * rewritten by the default branch. The static block builds the default instance, clears the top
 * bit of its memoized state and registers it by class. The builder and the parser are both based
 * on that instance.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LinkRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int count;
    public static volatile Parser PARSER;
    public ExtendedRecord source;
    public int target;
    /**
     * Starts at 2 and becomes 0 or 1 when bT's default branch runs with a null or non-null
     * argument; case 0 returns it.
     */
    public byte mode = 2;
    public MapFieldLite links;
    public static final LinkRecord DEFAULT_INSTANCE;

    public LinkRecord() {
        super();
        // Every new record starts with the library's shared empty map-field constant rather than
        // its own map.
        this.links = MapFieldLite.EMPTY_MAP_FIELD;
    }

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                // This array holds only strings and no class entries, unlike the lists in
                // ContainerRecord and ListHolder.
                Object[] objects = new Object[]{"", "", "", ""};
                LinkRecord defaultInstance = LinkRecord.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new LinkRecord();
            case 4:
                return new LinkRecordBuilder();
            case 5:
                return LinkRecord.DEFAULT_INSTANCE;
            case 6:
                Parser parser = LinkRecord.PARSER;
                // Checking the volatile field a second time inside the class lock stops two
                // threads from each installing a parser.
                if (parser == null) {
                    synchronized(LinkRecord.class) {
                        parser = LinkRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(LinkRecord.DEFAULT_INSTANCE);
                            LinkRecord.PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Method 2, or any value outside 1 to 7 such as 0, lands here. It stores 0 for a
                // null argument or 1 otherwise, then returns null.
                this.mode = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        LinkRecord linkRecord = new LinkRecord();
        DEFAULT_INSTANCE = linkRecord;
        // The mask keeps the low 31 bits of memoizedState, so -1 becomes 2147483647.
        linkRecord.memoizedState = linkRecord.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(LinkRecord.class, linkRecord);
    }
}
