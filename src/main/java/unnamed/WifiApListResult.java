/*
 * Protobuf-lite message whose only content is a public path literal, "/wifi/ap_list/result". The
 * names array given to RawMessageInfo does not include path_, and dynamicMethod serves the
 * instances, builder and parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApListResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApListResult DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    /**
     * Every new instance starts with this literal. Because the field is public, callers read it
     * directly without an accessor.
     */
    public String path_ = "/wifi/ap_list/result";

    /**
     * The constructor is private, so other classes obtain instances only through DEFAULT_INSTANCE
     * or through dynamicMethod's new-instance case.
     */
    private WifiApListResult() {
    }

    static {
        WifiApListResult wifiApListResult = new WifiApListResult();
        DEFAULT_INSTANCE = wifiApListResult;
        // Keeps the hash field's low 31 bits, then registers this default instance under
        // WifiApListResult.class.
        wifiApListResult.memoizedHashCode = wifiApListResult.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApListResult.class, wifiApListResult);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // i minus one selects the request. Cases 0, 2, 3, 4, 5 and 6 give back 1, the layout, a
        // new message, a WifiApListResultBuilder, the default instance and the parser; any other
        // value gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                WifiApListResult wifiApListResult = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApListResult, "", objArr);
            case 3:
                return new WifiApListResult();
            case 4:
                return new WifiApListResultBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is rechecked inside the lock, so two threads asking at
                // once still share one parser.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApListResult.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                return null;
        }
    }
}
