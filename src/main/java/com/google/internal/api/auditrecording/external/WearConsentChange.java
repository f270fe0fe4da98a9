package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WearConsentChange extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WearConsentChange DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public TwoStateSettingValue newValue_;

    static {
        WearConsentChange wearConsentChange = new WearConsentChange();
        DEFAULT_INSTANCE = wearConsentChange;
        GeneratedMessageLite.defaultInstanceMap.put(WearConsentChange.class, wearConsentChange);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0", new Object[]{"bitField0_", "newValue_"});
            case 3:
                return new WearConsentChange();
            case 4:
                return new WearConsentChange$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WearConsentChange.class) {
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
