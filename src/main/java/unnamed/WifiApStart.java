/*
 * Protobuf-lite message holding the public path literal "/wifi/ap_list/start". Its RawMessageInfo
 * names array leaves path_ out, and dynamicMethod provides the layout, new instances, a
 * WifiApStartBuilder, the default instance and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApStart extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApStart DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    /**
     * Set by the initializer, so each new instance carries this path.
     */
    public String path_ = "/wifi/ap_list/start";

    /**
     * Private constructor: outside code gets instances through DEFAULT_INSTANCE or dynamicMethod
     * rather than new.
     */
    private WifiApStart() {
    }

    static {
        WifiApStart wifiApStart = new WifiApStart();
        DEFAULT_INSTANCE = wifiApStart;
        // Drops the sign bit of the hash field, then records this default instance in the
        // runtime's per-class map.
        wifiApStart.memoizedHashCode = wifiApStart.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApStart.class, wifiApStart);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // The request number is off by one from the cases: i = 5 reaches case 4 and returns a new
        // WifiApStartBuilder.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                WifiApStart wifiApStart = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApStart, "", objArr);
            case 3:
                return new WifiApStart();
            case 4:
                return new WifiApStartBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Unlocked first read, locked second read; only the thread that still sees null
                // builds the parser.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApStart.class) {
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
