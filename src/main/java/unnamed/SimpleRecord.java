/*
 * Defines a protobuf lite message with count and label fields that is driven through bT. bT
 * returns the constant initialization byte 1, a message info made from a field-name array and an
 * info string, new instances, builders, the default instance or a lazily made parser. With no
 * explicit constructor, label starts empty through its initializer. The static block builds the
 * default instance, clears the top bit of its memoized state and registers it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SimpleRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SimpleRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int count;
    /**
     * The initializer gives every instance, including the default one, a non-null label.
     */
    public String label = "";

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names match the instance fields count and label.
                Object[] objects = new Object[]{"count", "label"};
                SimpleRecord defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\2\0\0\1\2\2\0\0\0\1\4\2\10", objects);
            case 3:
                return new SimpleRecord();
            case 4:
                return new SimpleRecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // The volatile field plus a recheck under the class lock publishes one parser,
                // which every later call reuses without locking.
                if (parser == null) {
                    synchronized(SimpleRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = PARSER;
                        }
                    }
                }

                return parser;
            default:
                // Reached for method 2 and any value outside 1 to 7, e.g. 0 or 8; it returns null
                // and changes nothing.
                return null;
        }
    }

    static {
        SimpleRecord simpleRecord = new SimpleRecord();
        DEFAULT_INSTANCE = simpleRecord;
        // memoizedState & 2147483647 clears bit 31, so -1 becomes 2147483647.
        simpleRecord.memoizedState = simpleRecord.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(SimpleRecord.class, simpleRecord);
    }
}
