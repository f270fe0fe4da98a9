/*
 * A protobuf-lite message holding a long start time and a repeated list of ForecastHour messages.
 * dynamicMethod returns, by operation number, a constant flag byte, the schema, a fresh instance,
 * a generic builder, the shared default or a lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * An hourly forecast: the first hour's start in epoch seconds and one ForecastHour per hour from
 * there on.
 */
public final class ForecastSeries extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ForecastSeries DEFAULT_INSTANCE = new ForecastSeries();
    public long startSeconds;
    /**
     * Starts as the shared empty list, so every instance with no hours refers to the same list
     * object.
     */
    public Internal.ProtobufList hours = ProtobufArrayList.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ForecastSeries.class, DEFAULT_INSTANCE);
    }

    private ForecastSeries() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ForecastHour.class follows the field name hours in the object array, telling the
                // runtime the element type of that repeated field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\1\0\1\2\2\33", new Object[]{"startSeconds", "hours", ForecastHour.class});
            case 3:
                return new ForecastSeries();
            case 4:
                // Unlike ForecastHour, this message uses the generic GeneratedMessageLite.Builder
                // seeded with the default instance rather than a class of its own.
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ForecastSeries.class) {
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
