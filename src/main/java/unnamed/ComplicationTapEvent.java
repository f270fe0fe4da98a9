package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A tap on a complication: the watch face (field 1), the provider (field 2), both as flattened
 * component names, and the complication type (field 3). Field numbers follow the presence-bit
 * order the tap receiver writes.
 */
public final class ComplicationTapEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationTapEvent DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0;
    public String watchFace = "";
    public String provider = "";
    public int complicationType;

    /** Only the numbers of ComplicationType are stored. */
    private static final Internal.EnumVerifier COMPLICATION_TYPE_VERIFIER = number -> {
        for (ComplicationType type : ComplicationType.values()) {
            if (type.number == number) {
                return true;
            }
        }
        return false;
    };

    static {
        ComplicationTapEvent defaultInstance = new ComplicationTapEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationTapEvent.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int type, Object param) {
        switch (type - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1008\0\u0002\u1008\u0001\u0003\u100c\u0002", new Object[] {"bitField0", "watchFace", "provider", "complicationType", COMPLICATION_TYPE_VERIFIER});
            case 3:
                return new ComplicationTapEvent();
            case 4:
                return new ComplicationTapEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplicationTapEvent.class) {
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
