package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class MarkerMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MarkerMessage DEFAULT_INSTANCE = new MarkerMessage();
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        defaultInstanceMap.put(MarkerMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                MarkerMessage markerMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(markerMessage, "\u0000\u0000", null);
            case 3:
                return new MarkerMessage();
            case 4:
                return new MarkerMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MarkerMessage.class) {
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

    private MarkerMessage() {
    }
}
