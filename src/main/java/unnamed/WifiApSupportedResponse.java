/*
 * Protobuf-lite message whose public field path_ holds "/wifi/ap_list/supported/response".
 * RawMessageInfo receives a names array without path_, and dynamicMethod provides the layout, new
 * instances, a WifiApSupportedResponseBuilder, the default instance and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApSupportedResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApSupportedResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    /**
     * Every new instance begins with this response path from the initializer.
     */
    public String path_ = "/wifi/ap_list/supported/response";

    /**
     * The constructor is private, so other code obtains instances through DEFAULT_INSTANCE or
     * dynamicMethod case 3.
     */
    private WifiApSupportedResponse() {
    }

    static {
        WifiApSupportedResponse wifiApSupportedResponse = new WifiApSupportedResponse();
        DEFAULT_INSTANCE = wifiApSupportedResponse;
        // Keeps the hash field's low 31 bits, then records this default instance in the runtime's
        // map under its class.
        wifiApSupportedResponse.memoizedHashCode = wifiApSupportedResponse.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApSupportedResponse.class, wifiApSupportedResponse);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // i minus one picks the case: i = 7 becomes 6 and returns the parser; values that fall
        // outside the listed cases return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                WifiApSupportedResponse wifiApSupportedResponse = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApSupportedResponse, "", objArr);
            case 3:
                return new WifiApSupportedResponse();
            case 4:
                return new WifiApSupportedResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read without locking, and only when it is null is it read again under
                // the class lock before a parser is built.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApSupportedResponse.class) {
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
