/*
 * Protobuf-lite message whose public field path_ holds "/wifi/ap_list/supported/request". The
 * names array given to RawMessageInfo omits path_, and dynamicMethod serves the layout, new
 * instances, a WifiApSupportedRequestBuilder, the default instance and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApSupportedRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApSupportedRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    /**
     * Assigned by the initializer, so every new instance, including the default one, starts with
     * this request path.
     */
    public String path_ = "/wifi/ap_list/supported/request";

    /**
     * Private: instances come from DEFAULT_INSTANCE or from dynamicMethod's new-instance case,
     * never from new elsewhere.
     */
    private WifiApSupportedRequest() {
    }

    static {
        WifiApSupportedRequest wifiApSupportedRequest = new WifiApSupportedRequest();
        DEFAULT_INSTANCE = wifiApSupportedRequest;
        // Clears the hash field's top bit, then registers the default instance by class so the
        // runtime can look it up.
        wifiApSupportedRequest.memoizedHashCode = wifiApSupportedRequest.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApSupportedRequest.class, wifiApSupportedRequest);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Example: i = 3 becomes case 2 and returns the RawMessageInfo, and i = 1 becomes case 0
        // and returns 1.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                WifiApSupportedRequest wifiApSupportedRequest = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApSupportedRequest, "", objArr);
            case 3:
                return new WifiApSupportedRequest();
            case 4:
                return new WifiApSupportedRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy parser: the volatile read avoids the lock once the parser
                // exists, and the locked recheck prevents two parsers.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApSupportedRequest.class) {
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
