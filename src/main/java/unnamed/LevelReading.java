package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A level reading of the visits log: its type (field 1) and its value (field 2, a float), each with
 * its presence bit in bitField0 (1 and 2).
 */
public final class LevelReading extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final LevelReading DEFAULT_INSTANCE;
    public int bitField0;
    public int type;
    public float value;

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
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1001\u0001", new Object[]{"bitField0", "type", "value"});
            case 3:
                return new LevelReading();
            case 4:
                return new LevelReadingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LevelReading.class) {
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
        LevelReading instance = new LevelReading();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(LevelReading.class, instance);
    }

    private LevelReading() {
    }
}
