package unnamed;

public final class WifiApTimeoutInfo extends GeneratedMessage implements MessageOrBuilder {
    public static final WifiApTimeoutInfo DEFAULT_INSTANCE;
    public static volatile MessageParser4 PARSER;
    public boolean isEnabled_;
    public int timeoutSeconds_;

    static {
        WifiApTimeoutInfo wifiApTimeoutInfo = new WifiApTimeoutInfo();
        DEFAULT_INSTANCE = wifiApTimeoutInfo;
        wifiApTimeoutInfo.memoizedHashCode = wifiApTimeoutInfo.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessage.defaultInstanceMap.put(WifiApTimeoutInfo.class, wifiApTimeoutInfo);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                WifiApTimeoutInfo wifiApTimeoutInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApTimeoutInfo, "", objArr);
            case 3:
                return new WifiApTimeoutInfo();
            case 4:
                return new WifiApTimeoutBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser4 messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApTimeoutInfo.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new InstanceParser(DEFAULT_INSTANCE);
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
