/*
 * A protobuf-lite message holding one hourly ForecastSeries, a repeated list of DailyEntry
 * messages and a long start time. The protobuf runtime works it through dynamicMethod, which
 * returns, by operation number, a constant flag byte, the schema, a fresh instance, a builder, the
 * shared default or a parser made on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The forecast part of a weather response: the hourly series, and daily entries counted in days
 * from startTimeSeconds (epoch seconds).
 */
public final class ForecastBundle extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ForecastBundle DEFAULT_INSTANCE = new ForecastBundle();
    public ForecastSeries hourlySeries;
    public Internal.ProtobufList dailyEntries = ProtobufArrayList.EMPTY_LIST;
    public long startTimeSeconds;

    static {
        // Clears only the top bit of the memoized size and keeps the lower 31 bits. The lite
        // runtime uses that bit as its mutable flag, so the shared default counts as immutable.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        // Registered by class so the runtime can find the default from ForecastBundle.class.
        // Static initializers run in source order, so DEFAULT_INSTANCE already exists when this
        // block runs.
        GeneratedMessageLite.defaultInstanceMap.put(ForecastBundle.class, DEFAULT_INSTANCE);
    }

    private ForecastBundle() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // The operation number is shifted down by one, so operation 1 hits case 0. Operation 2
        // (case 1), and any number outside 1 and 3 to 7, falls to the default and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\1\0\1\11\2\33\3\2", new Object[]{"hourlySeries", "dailyEntries", DailyEntry.class, "startTimeSeconds"});
            case 3:
                return new ForecastBundle();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ForecastBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
