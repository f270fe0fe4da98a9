/*
 * Defines a protobuf lite message with a count, a tags list, a long stamp and two strings, and
 * routes runtime operations through bT. Its message info carries the TextRecord class, which links
 * this type to that message. A mode byte starting at 2 is reported by case 0 and rewritten by the
 * default branch. The static block makes and registers the default instance used by the builder
 * and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ExtendedRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int count;
    public static final ExtendedRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    /**
     * Holds 2 until bT's default branch stores 0 for a null argument or 1 for any other argument;
     * case 0 hands back the current value.
     */
    public byte mode = 2;
    public Internal.ProtobufList tags;
    public long stamp;
    public String label;
    public String title;

    public ExtendedRecord() {
        super();
        this.title = "";
        this.label = "";
        // title and label start as empty strings and tags as the shared empty-list constant, so a
        // new record has non-null values in all three.
        this.tags = ProtobufArrayList.EMPTY_LIST;
    }

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                // The final element is the TextRecord class, which is passed to the runtime along
                // with the info string.
                Object[] objects = new Object[]{"", "", "", "", "", TextRecord.class};
                ExtendedRecord defaultInstance = ExtendedRecord.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ExtendedRecord();
            case 4:
                return new ExtendedRecordBuilder();
            case 5:
                return ExtendedRecord.DEFAULT_INSTANCE;
            case 6:
                // The volatile read plus a second check under the class lock ensures that a single
                // parser is created and then reused without locking.
                Parser parser = ExtendedRecord.PARSER;
                if (parser == null) {
                    synchronized(ExtendedRecord.class) {
                        parser = ExtendedRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ExtendedRecord.DEFAULT_INSTANCE);
                            ExtendedRecord.PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Handles method 2 and every number outside 1 to 7, e.g. method 8 gives case 7. It
                // sets mode to 0 or 1 from whether the argument is null and returns null.
                this.mode = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        ExtendedRecord extendedRecord = new ExtendedRecord();
        DEFAULT_INSTANCE = extendedRecord;
        // Clearing the top bit, e.g. -1 & 2147483647 = 2147483647, happens before the instance
        // goes into the shared map.
        extendedRecord.memoizedSerializedSize = extendedRecord.memoizedSerializedSize & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(ExtendedRecord.class, extendedRecord);
    }
}
