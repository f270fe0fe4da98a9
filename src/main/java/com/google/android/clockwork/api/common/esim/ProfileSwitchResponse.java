package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileSwitchResponse extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ProfileSwitchResponse DEFAULT_INSTANCE = new ProfileSwitchResponse();
    public int bitField0_;
    public int detailedCode_;
    public int statusCode_ = 1;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ProfileSwitchResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object obj) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u100c\0\u0002\u1004\u0001", new Object[]{"bitField0_", "statusCode_", ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier.INSTANCE, "detailedCode_"});
            case 3:
                return new ProfileSwitchResponse();
            case 4:
                return new ProfileSwitchResponse$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileSwitchResponse.class) {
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
