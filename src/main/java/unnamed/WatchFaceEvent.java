package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A watch face event as the core services log it. Only the complication tap is written by the
 * code here; it has presence bit 23 (1 << 23), so it is taken as field 24 by the bit order.
 */
public final class WatchFaceEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WatchFaceEvent DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0;
    public ComplicationTapEvent complicationTapEvent;

    static {
        WatchFaceEvent defaultInstance = new WatchFaceEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(WatchFaceEvent.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int type, Object param) {
        switch (type - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0018\u0018\u0001\0\0\0\u0018\u1009\u0017", new Object[] {"bitField0", "complicationTapEvent"});
            case 3:
                return new WatchFaceEvent();
            case 4:
                return new WatchFaceEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WatchFaceEvent.class) {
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
