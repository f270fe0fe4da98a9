/*
 * A protobuf-lite message for one forecast hour, with three int value fields and an int of
 * presence bits. dynamicMethod hands out ForecastHourBuilder as its builder and creates a single
 * shared parser the first time one is asked for.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One hour of an hourly weather forecast. conditionCode is the weather condition (-1 when it is
 * unknown); presence bit 0x20 marks it set.
 */
public final class ForecastHour extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ForecastHour DEFAULT_INSTANCE = new ForecastHour();
    /**
     * Presence bits kept by the runtime; this field is named first in the schema's object array,
     * ahead of the three value fields.
     */
    public int bitField0;
    public int conditionCode;
    public int temperature;
    public int precipitationChance;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(ForecastHour.class, DEFAULT_INSTANCE);
    }

    private ForecastHour() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\1\1\3\3\0\0\0\1\u1004\5\2\4\3\u1004\5", new Object[]{"bitField0", "conditionCode", "temperature", "precipitationChance"});
            case 3:
                return new ForecastHour();
            case 4:
                return new ForecastHourBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy init: the volatile read skips the lock once the parser
                // exists. The second read inside the lock stops two racing threads from each
                // storing their own parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ForecastHour.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other operation number, including 2, yields null.
                return null;
        }
    }
}
