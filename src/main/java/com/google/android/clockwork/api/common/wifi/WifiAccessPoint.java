package com.google.android.clockwork.api.common.wifi;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** One access point of a WifiApListResultMessage, as WifiSettingsListenerV2 fills it. */
public final class WifiAccessPoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiAccessPoint DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public String ssid_ = "";
    public int security_;
    public int signalStrength_;
    public boolean connected_;
    public boolean saved_;

    static {
        WifiAccessPoint defaultInstance = new WifiAccessPoint();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(WifiAccessPoint.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Internal.EnumVerifier securityVerifier = number -> WifiAccessPoint$Security.forNumber(number) != null;
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u100c\u0001\u0003\u1004\u0002\u0004\u1007\u0003\u0005\u1007\u0004",
                        new Object[]{"bitField0_", "ssid_", "security_", securityVerifier, "signalStrength_", "connected_", "saved_"});
            case 3:
                return new WifiAccessPoint();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WifiAccessPoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
