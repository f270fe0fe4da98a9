/*
 * A protobuf-lite message with five scalar fields, whose runtime hooks all run through
 * dynamicMethod. The static block prepares and registers the single default instance.
 * dynamicMethod returns that instance for code 6 and builds its builder and parser from it. Code 4
 * makes fresh mutable instances through the private constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** One day of a forecast bundle: condition, high and low temperature, precipitation chance, UV index. */
public final class DailyEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final DailyEntry DEFAULT_INSTANCE = new DailyEntry();
    public int conditionCode;
    public int highTemp;
    public int lowTemp;
    public float precipitationChance;
    public int uvIndex;

    static {
        // Clears only the sign bit of memoizedSerializedSize, so -1 becomes 0x7FFFFFFF; this runs
        // before the instance is registered below.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(DailyEntry.class, DEFAULT_INSTANCE);
    }

    private DailyEntry() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names array must keep the order the info string expects, or fields are bound
                // to the wrong entries.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\4\2\4\3\4\4\1\5\4", new Object[]{"conditionCode", "highTemp", "lowTemp", "precipitationChance", "uvIndex"});
            case 3:
                return new DailyEntry();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent first calls create
                // at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DailyEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Code 2 and every unlisted code land here and get null.
            default:
                return null;
        }
    }
}
