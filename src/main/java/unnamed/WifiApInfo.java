/*
 * Protobuf-lite message with two strings, bssid_ and ssid_, an int count_ and a boolean isSecure_.
 * Apart from the two strings, which are initialized to "", the fields start at Java's defaults,
 * and dynamicMethod answers every runtime request for this message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApInfo DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    /**
     * The strings start empty rather than null, so reading an unset message never yields null
     * here.
     */
    public String bssid_ = "";
    public int count_;
    public boolean isSecure_;
    public String ssid_ = "";

    static {
        WifiApInfo wifiApInfo = new WifiApInfo();
        DEFAULT_INSTANCE = wifiApInfo;
        // Clears the top bit of the hash field, then records the default instance in the runtime's
        // map, keyed by WifiApInfo.class.
        wifiApInfo.memoizedHashCode = wifiApInfo.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApInfo.class, wifiApInfo);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // For example, i = 4 becomes case 3 and yields a fresh WifiApInfo, while i = 7 becomes
        // case 6 and yields the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Field names handed to RawMessageInfo alongside the layout; they must match the
                // Java field names above.
                Object[] objArr = new Object[]{"bssid_", "count_", "isSecure_", "ssid_"};
                WifiApInfo wifiApInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApInfo, "\0\4\0\0\1\4\4\0\0\0\1\10\2\4\3\7\4\10", objArr);
            case 3:
                return new WifiApInfo();
            case 4:
                return new WifiApInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: a fast unlocked read, then a second read under the
                // class lock before building the parser from DEFAULT_INSTANCE.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApInfo.class) {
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
