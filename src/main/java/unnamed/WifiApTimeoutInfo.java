/*
 * Protobuf-lite message with a boolean isEnabled_ and an int timeoutSeconds_, which start as false
 * and 0. dynamicMethod serves its layout, new instances, a WifiApTimeoutBuilder, the default
 * instance and a parser created on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApTimeoutInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApTimeoutInfo DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public boolean isEnabled_;
    public int timeoutSeconds_;

    static {
        WifiApTimeoutInfo wifiApTimeoutInfo = new WifiApTimeoutInfo();
        DEFAULT_INSTANCE = wifiApTimeoutInfo;
        // Keeps the low 31 bits of the hash field, then registers the default instance under
        // WifiApTimeoutInfo.class.
        wifiApTimeoutInfo.memoizedHashCode = wifiApTimeoutInfo.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApTimeoutInfo.class, wifiApTimeoutInfo);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // i is shifted by one: i = 4 becomes case 3 and returns a new WifiApTimeoutInfo, and
        // unlisted values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // These names are given to RawMessageInfo with the layout string and must match
                // the two Java fields above.
                Object[] objArr = new Object[]{"isEnabled_", "timeoutSeconds_"};
                WifiApTimeoutInfo wifiApTimeoutInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApTimeoutInfo, "\0\2\0\0\1\2\2\0\0\0\1\7\2\4", objArr);
            case 3:
                return new WifiApTimeoutInfo();
            case 4:
                // This message's builder is WifiApTimeoutBuilder; WifiApTimeoutPathBuilder belongs
                // to WifiApTimeout.
                return new WifiApTimeoutBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is checked once without the lock and again inside it, so concurrent
                // first requests share a single parser.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApTimeoutInfo.class) {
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
