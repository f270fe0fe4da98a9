package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A weather forecast: the start date, today's temperature and condition, and one Coordinates entry
 * per day from the start date on.
 */
public final class ForecastDay extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ForecastDay DEFAULT_INSTANCE = new ForecastDay();
    public ComplicationSize startDate;
    public double temperature;
    public int condition;
    /** Whether temperatures show in Celsius rather than Fahrenheit. */
    public boolean celsius;
    public Internal.ProtobufList entries = ProtobufArrayList.EMPTY_LIST;
    /** The forecast's place, shown with the weather card's temperature style. */
    public String locationName = "";
    /** The text the weather card shows under the forecast (its attribution). */
    public String attribution = "";

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ForecastDay.class, DEFAULT_INSTANCE);
    }

    private ForecastDay() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\1\7\7\0\1\0\1\11\2\0\3\4\4\7\5\33\6\10\7\10", new Object[]{"startDate", "temperature", "condition", "celsius", "entries", Coordinates.class, "locationName", "attribution"});
            case 3:
                return new ForecastDay();
            case 4:
                return new ForecastDayBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ForecastDay.class) {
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
