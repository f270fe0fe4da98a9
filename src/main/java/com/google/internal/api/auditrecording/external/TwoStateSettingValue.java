package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TwoStateSettingValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TwoStateSettingValue DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public int value_;

    static {
        TwoStateSettingValue twoStateSettingValue = new TwoStateSettingValue();
        DEFAULT_INSTANCE = twoStateSettingValue;
        GeneratedMessageLite.defaultInstanceMap.put(TwoStateSettingValue.class, twoStateSettingValue);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u100c\0", new Object[]{"bitField0_", "value_", TwoStateSettingValue$Value$ValueVerifier.INSTANCE});
            case 3:
                return new TwoStateSettingValue();
            case 4:
                return new TwoStateSettingValue$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TwoStateSettingValue.class) {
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
