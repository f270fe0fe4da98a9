/*
 * Protobuf-lite message carrying the public path literal "/wifi/ap_list/timeout". path_ is left
 * out of the names given to RawMessageInfo, and its builder is WifiApTimeoutPathBuilder, not
 * WifiApTimeoutBuilder, which belongs to WifiApTimeoutInfo.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApTimeout extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApTimeout DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    /**
     * Initialized for every instance, so each new message carries this timeout path.
     */
    public String path_ = "/wifi/ap_list/timeout";

    /**
     * Private, so instances come from DEFAULT_INSTANCE or from dynamicMethod's new-instance case.
     */
    private WifiApTimeout() {
    }

    static {
        WifiApTimeout wifiApTimeout = new WifiApTimeout();
        DEFAULT_INSTANCE = wifiApTimeout;
        // Masks the hash field to its low 31 bits, then registers the default instance by class.
        wifiApTimeout.memoizedHashCode = wifiApTimeout.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApTimeout.class, wifiApTimeout);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Off by one: i = 5 reaches case 4 and returns a WifiApTimeoutPathBuilder, while i = 2
        // reaches the unlisted 1 and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                WifiApTimeout wifiApTimeout = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApTimeout, "", objArr);
            case 3:
                return new WifiApTimeout();
            case 4:
                return new WifiApTimeoutPathBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation; the volatile field lets other threads see the
                // finished parser.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApTimeout.class) {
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
