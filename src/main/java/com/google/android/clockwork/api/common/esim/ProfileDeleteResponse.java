package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileDeleteResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileDeleteResponse DEFAULT_INSTANCE;
    static {
        ProfileDeleteResponse profileDeleteResponse = new ProfileDeleteResponse();
        DEFAULT_INSTANCE = profileDeleteResponse;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileDeleteResponse.class, profileDeleteResponse);
    }

    public static volatile Parser PARSER;
    public int bitField0_;
    public int detailedCode_;
    public int statusCode_ = 1;

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u1004\u0001", new Object[]{"bitField0_", "statusCode_", ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier.INSTANCE, "detailedCode_"});
            case 3:
                return new ProfileDeleteResponse();
            case 4:
                return new ProfileDeleteResponse$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileDeleteResponse.class) {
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
