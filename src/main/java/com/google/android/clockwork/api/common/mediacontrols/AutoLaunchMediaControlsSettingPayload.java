package com.google.android.clockwork.api.common.mediacontrols;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class AutoLaunchMediaControlsSettingPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final AutoLaunchMediaControlsSettingPayload DEFAULT_INSTANCE = new AutoLaunchMediaControlsSettingPayload();
    public boolean autoLaunchMediaControls_;
    public int bitField0_;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(AutoLaunchMediaControlsSettingPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object obj) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1007\0", new Object[]{"bitField0_", "autoLaunchMediaControls_"});
            case 3:
                return new AutoLaunchMediaControlsSettingPayload();
            case 4:
                return new AutoLaunchMediaControlsSettingPayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AutoLaunchMediaControlsSettingPayload.class) {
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
