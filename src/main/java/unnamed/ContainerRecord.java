/*
 * Defines a protobuf lite message with a count, an ExtendedRecord reference, an entries list, a
 * payload and an index, and routes every runtime operation through bT. Its message info carries
 * the ExtendedRecord and ListHolder classes, which ties this type to those messages. A mode byte
 * starts at 2; case 0 reports it and the default branch overwrites it. The static block creates
 * and registers the default instance that the builder and the parser both start from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ContainerRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int count;
    public ExtendedRecord source;
    public Internal.ProtobufList entries;
    public static final ContainerRecord DEFAULT_INSTANCE;
    /**
     * Starts at 2. bT's default branch sets it to 0 for a null argument or 1 otherwise, and case 0
     * returns its current value.
     */
    public byte mode = 2;
    public Object payload;
    public int index;
    public static volatile Parser PARSER;

    public ContainerRecord() {
        super();
        this.index = 0;
        // New records begin with the library's shared empty-list constant instead of a freshly
        // allocated list.
        this.entries = ProtobufArrayList.EMPTY_LIST;
    }

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.mode);
            case 2:
                // The array ends with the ExtendedRecord and ListHolder classes, which the runtime
                // receives together with the info string.
                Object[] objects = new Object[]{"", "", "", "", "", ExtendedRecord.class, ListHolder.class};
                ContainerRecord defaultInstance = ContainerRecord.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ContainerRecord();
            case 4:
                return new ContainerRecordBuilder();
            case 5:
                return ContainerRecord.DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field is read again under the class lock,
                // so concurrent first calls still publish a single parser.
                Parser parser = ContainerRecord.PARSER;
                if (parser == null) {
                    synchronized(ContainerRecord.class) {
                        parser = ContainerRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ContainerRecord.DEFAULT_INSTANCE);
                            ContainerRecord.PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Reached for method 2 and for any value outside 1 to 7, e.g. method 0 gives -1.
                // It records whether the argument was null in mode, then returns null.
                this.mode = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        ContainerRecord containerRecord = new ContainerRecord();
        DEFAULT_INSTANCE = containerRecord;
        // Clearing the top bit with 2147483647 turns, for example, -1 into 2147483647 and leaves
        // non-negative values unchanged.
        containerRecord.memoizedSerializedSize = containerRecord.memoizedSerializedSize & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(ContainerRecord.class, containerRecord);
    }
}
