/*
 * Protobuf lite message for a weather response, whose runtime gets field layout, new instances,
 * builders and the parser through dynamicMethod. The static block registers the shared default
 * instance by class, and the parser is created lazily once and shared by all callers.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The weather response kept with a ClockworkWeather: presence bits (1 current hour, 2 forecast
 * bundle, 4 alert), the current hour, the forecast bundle, the alert and the provider labels.
 */
public final class WeatherInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final WeatherInfo DEFAULT_INSTANCE = new WeatherInfo();
    public int presentFlags;
    public ForecastHour currentHour;
    public ForecastBundle forecastBundle;
    public AlertRecord alertRecord;
    public Internal.ProtobufList labels = ProtobufArrayList.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WeatherInfo.class, DEFAULT_INSTANCE);
    }

    public WeatherInfo() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Method codes are matched after subtracting one, so code 1 lands on case 0; code 2 and
        // any code above 7 match no case and return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The string and object array give the runtime the field layout, naming the five
                // fields and LabelText as the element class of labels.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\1\1\4\4\0\1\0\1\u1009\0\2\u1009\1\3\u1009\2\4\33", new Object[]{"presentFlags", "currentHour", "forecastBundle", "alertRecord", "labels", LabelText.class});
            case 3:
                return new WeatherInfo();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read outside the lock and again inside it, so concurrent
                // first callers create at most one parser and later callers never lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WeatherInfo.class) {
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
