package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One counter of the stats log: its value (field 1) and the event it counts (field 2), each with its
 * presence bit in valueBitField0_ (1 and 2).
 */
public final class CounterValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final CounterValue DEFAULT_INSTANCE;
    public int valueBitField0_;
    public int value_;
    public Event event_;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        byte initialized = 1;
        switch (method - 1) {
            case 0:
                return initialized;

            case 1:
            default:
                return null;

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1009\u0001", new Object[]{"valueBitField0_", "value_", "event_"});
            case 3:
                return new CounterValue();
            case 4:
                return new CounterValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CounterValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        CounterValue instance = new CounterValue();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(CounterValue.class, instance);
    }

    private CounterValue() {
    }
}
