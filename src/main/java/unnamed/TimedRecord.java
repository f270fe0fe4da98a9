/*
 * Defines a protobuf lite message with count, level and priority ints and a long timestamp, and
 * dispatches runtime operations through bT. Here the byte returned by case 0 and rewritten by the
 * default branch is named kind and starts at 2. The static block builds the default instance,
 * clears the top bit of its memoized state and registers it by class. The builder and the parser
 * are both based on that instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TimedRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int count;
    public static volatile Parser PARSER;
    public int level;
    public int priority;
    public long timestamp;
    /**
     * Holds 2 until bT's default branch sets 0 for a null argument or 1 otherwise; case 0 returns
     * the current value.
     */
    public byte kind = 2;
    public static final TimedRecord DEFAULT_INSTANCE;

    // Dispatches the generated-message operations by method index.
    @Override
    public final Object bT(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.kind);
            case 2:
                // This array contains four strings and no class entries.
                Object[] objects = new Object[]{"", "", "", ""};
                TimedRecord defaultInstance = TimedRecord.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new TimedRecord();
            case 4:
                return new TimedRecordBuilder();
            case 5:
                return TimedRecord.DEFAULT_INSTANCE;
            case 6:
                Parser parser = TimedRecord.PARSER;
                // A recheck of the volatile PARSER under the class lock keeps one parser even when
                // threads race on the first call.
                if (parser == null) {
                    synchronized(TimedRecord.class) {
                        parser = TimedRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(TimedRecord.DEFAULT_INSTANCE);
                            TimedRecord.PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Method 2 and any value outside 1 to 7, e.g. method 0, arrive here; kind records
                // whether the argument was null.
                this.kind = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        TimedRecord timedRecord = new TimedRecord();
        DEFAULT_INSTANCE = timedRecord;
        // The mask keeps the low 31 bits, mapping -1 to 2147483647 and leaving 3 as 3.
        timedRecord.memoizedState = timedRecord.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(TimedRecord.class, timedRecord);
    }
}
