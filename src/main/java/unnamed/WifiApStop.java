/*
 * Protobuf-lite message holding the public path literal "/wifi/ap_list/stop". path_ is not among
 * the names handed to RawMessageInfo, and dynamicMethod answers the runtime's other requests.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApStop extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApStop DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    /**
     * Each new instance starts with this path from the initializer.
     */
    public String path_ = "/wifi/ap_list/stop";

    /**
     * Private, so only this class constructs instances, including the default one and those from
     * dynamicMethod case 3.
     */
    private WifiApStop() {
    }

    static {
        WifiApStop wifiApStop = new WifiApStop();
        DEFAULT_INSTANCE = wifiApStop;
        // Keeps the low 31 bits of the hash field, then registers the default instance under
        // WifiApStop.class.
        wifiApStop.memoizedHashCode = wifiApStop.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApStop.class, wifiApStop);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // i is shifted down by one: i = 4 reaches case 3 and returns a fresh WifiApStop, and any
        // unlisted value returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                WifiApStop wifiApStop = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApStop, "", objArr);
            case 3:
                return new WifiApStop();
            case 4:
                return new WifiApStopBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created once: PARSER is checked without the lock, then checked
                // again while holding the class lock.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApStop.class) {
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
