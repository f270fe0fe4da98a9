package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The weather location message: latitude (field 1) and longitude (field 2) as floats, each with
 * its presence bit in bitField0 (1 and 2).
 */
public final class ComplicationStyle extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ComplicationStyle DEFAULT_INSTANCE;
    public int bitField0;
    public float latitude;
    public float longitude;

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
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1001\u0000\u0002\u1001\u0001", new Object[]{"bitField0", "latitude", "longitude"});
            case 3:
                return new ComplicationStyle();
            case 4:
                return new ComplicationStyleBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplicationStyle.class) {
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
        ComplicationStyle instance = new ComplicationStyle();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(ComplicationStyle.class, instance);
    }

    private ComplicationStyle() {
    }
}
