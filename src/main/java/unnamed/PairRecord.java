/*
 * Defines a protobuf lite message with count, title and weight fields that the runtime reaches
 * through bT. The message info pairs a field-name array with an info string, and case 0 answers
 * with the constant 1 because the class keeps no mode byte. There is no explicit constructor, so
 * title starts as an empty string through its initializer. The static block creates the default
 * instance, clears the top bit of its memoized state and registers it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PairRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int count;
    /**
     * The initializer runs for every instance, including the default one, so title is never null
     * on a new record.
     */
    public String title = "";
    public static volatile Parser PARSER;
    public static final PairRecord DEFAULT_INSTANCE;
    public int weight;

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names match the class's instance fields count, title and weight.
                Object[] objects = new Object[]{"count", "title", "weight"};
                PairRecord defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\3\0\0\1\3\3\0\0\0\1\4\2\10\3\4", objects);
            case 3:
                return new PairRecord();
            case 4:
                return new PairRecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // A second check of the volatile PARSER under the class lock keeps concurrent
                // first calls from building two parsers.
                if (parser == null) {
                    synchronized(PairRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = PARSER;
                        }
                    }
                }

                return parser;
            default:
                // Method 2 and any value outside 1 to 7 return null without touching any state.
                return null;
        }
    }

    static {
        PairRecord pairRecord = new PairRecord();
        DEFAULT_INSTANCE = pairRecord;
        // Keeping only the low 31 bits turns -1 into 2147483647 before the instance is registered.
        pairRecord.memoizedState = pairRecord.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(PairRecord.class, pairRecord);
    }
}
