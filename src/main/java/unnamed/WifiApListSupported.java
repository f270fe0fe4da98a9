/*
 * Protobuf-lite message that carries a public path literal, "wifi_ap_list_supported". That field
 * is not among the names passed to RawMessageInfo, and dynamicMethod covers instance creation, the
 * builder and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApListSupported extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApListSupported DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    /**
     * Unlike the other Wi-Fi path literals here, this one has no leading slash and uses
     * underscores, so it has to be matched exactly as written.
     */
    public String path_ = "wifi_ap_list_supported";

    /**
     * Private, so instances come only from this class, for example through DEFAULT_INSTANCE or
     * dynamicMethod's new-instance case.
     */
    private WifiApListSupported() {
    }

    static {
        WifiApListSupported wifiApListSupported = new WifiApListSupported();
        DEFAULT_INSTANCE = wifiApListSupported;
        // Masks the hash field to 31 bits and then registers the default instance, keyed by class,
        // for the runtime.
        wifiApListSupported.memoizedHashCode = wifiApListSupported.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApListSupported.class, wifiApListSupported);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Worked case: i = 6 becomes 5 and returns DEFAULT_INSTANCE, while i = 2 becomes 1, which
        // is not listed, and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                WifiApListSupported wifiApListSupported = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApListSupported, "", objArr);
            case 3:
                return new WifiApListSupported();
            case 4:
                return new WifiApListSupportedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy, double-checked creation under the class lock; the volatile field makes the
                // finished parser visible to other threads.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApListSupported.class) {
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
